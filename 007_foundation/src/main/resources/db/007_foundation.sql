CREATE TABLE IF NOT EXISTS `ejc_support_billtype` (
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
    `bill_name` varchar(255),
    `module_id` bigint,
    `metadata_id` bigint,
    `metadata_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_billcode_rule` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `rule_code` varchar(64),
    `rule_name` varchar(255),
    `billtype_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_billcode_rule_attr` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `billcode_rule_id` bigint,
    `elem_type` varchar(8),
    `elem_value` varchar(255),
    `elem_length` int,
    `elem_order` int,
    `elem_is_refer` varchar(8),
    `date_elem_display_format` varchar(64),
    `bill_value` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bcr_sn` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `lastsn` varchar(64),
    `mark_str` varchar(255),
    `mark_str_desc` varchar(255),
    `rule_id` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bcr_return` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `mark_str` varchar(255),
    `mark_str_desc` varchar(255),
    `rule_id` varchar(64),
    `rtnsn` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bcr_precode` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `billcode` varchar(255),
    `lastsn` varchar(64),
    `mark_str` varchar(255),
    `mark_str_desc` varchar(255),
    `pk_rulebase` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_module` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `module_code` varchar(64),
    `module_name` varchar(255),
    `parent_id` bigint,
    `innercode` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
