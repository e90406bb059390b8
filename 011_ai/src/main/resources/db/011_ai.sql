-- 知识库与条目（文件）
CREATE TABLE IF NOT EXISTS `ejc_ai_knowledge_base` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `code` varchar(128),
    `name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_ai_knowledge_item` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `knowledge_base_id` bigint,
    `file_code` varchar(128),
    `file_name` varchar(255),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- 条目的切片，切片的向量点（uuid 是向量库中的 id）
CREATE TABLE IF NOT EXISTS `ejc_ai_knowledge_embedding` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `item_id` bigint,
    `content` text,
    `init_content` text,
    `table_content` text,
    `slice_state` int,
    `type` int,
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_ai_knowledge_embedding_points` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `embedding_id` bigint,
    `uuid` varchar(64),
    `content` text,
    `init_content` text,
    `vector` longtext,
    `type` int,
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- 知识库问答消息
CREATE TABLE IF NOT EXISTS `ejc_ai_knowledge_message` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `embedding_ids_str` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- 扩展字段（标签）的分类、扩展字段及其与切片的关系
CREATE TABLE IF NOT EXISTS `ejc_ai_ext_dict_category` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `knowledge_base_id` bigint,
    `name` varchar(255),
    `inner_code` varchar(500),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_ai_ext_dict` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `ext_dict_category_id` bigint,
    `knowledge_base_id` bigint,
    `knowledge_base_code` varchar(128),
    `field` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_ai_ext_dict_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `ext_dict_id` bigint,
    `embedding_id` bigint,
    `field` varchar(255),
    `type` int,
    `times` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- 租户物料知识库的同步锁，每个租户一行
CREATE TABLE IF NOT EXISTS `ejc_ai_sync_lock_state` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `sync_state` tinyint(1),
    `run_state` tinyint(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- 智能收单及其物料明细
CREATE TABLE IF NOT EXISTS `ejc_ai_smart_receive` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_code` varchar(64),
    `bill_date` datetime,
    `image_url` varchar(1000),
    `shipper` varchar(255),
    `recipient` varchar(255),
    `car_num` varchar(64),
    `send_date` varchar(64),
    `other_info` text,
    `markdown_info` text,
    `identify_state` int,
    `instore_state` int,
    `material_names` text,
    `say_memo` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_ai_smart_receive_detail` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `pid` bigint,
    `material_id` bigint,
    `material_code` varchar(64),
    `material_name` varchar(255),
    `material_type_id` bigint,
    `material_type_name` varchar(255),
    `spec` varchar(255),
    `unit` varchar(64),
    `brand` varchar(255),
    `num` decimal(20,8),
    `price` decimal(20,8),
    `money` decimal(20,8),
    `memo` varchar(1000),
    `ocr_name` varchar(255),
    `ocr_spec` varchar(255),
    `ocr_unit` varchar(64),
    `ocr_info` text,
    `match_state` int,
    `source_id` varchar(64),
    `source_type` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
