-- Tables of the share service (ejc-share-web) whose mappers are in part 028: management items.

CREATE TABLE IF NOT EXISTS `ejc_share_manage_category` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `code` varchar(64),
    `name` varchar(255),
    `pid` bigint,
    `inner_code` varchar(500),
    `subject_id` bigint,
    `subject_name` varchar(255),
    `enabled` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_manage_item` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `category_id` bigint,
    `code` varchar(64),
    `name` varchar(255),
    `unit_name` varchar(255),
    `subject_id` bigint,
    `subject_name` varchar(255),
    `enabled` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Tables of the share service (ejc-share-web) for the supplier type change bill and its hooks (028) and the org
-- material relation index (007 zjwjsupplier).

-- Supplier type change bills with their certificates and sub-leaders; sub-leader unbind bills.
CREATE TABLE IF NOT EXISTS `ejc_share_supplier_type_change` (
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
    `bill_state` int DEFAULT 0,
    `supply_id` bigint,
    `supply_name` varchar(255),
    `before_change_type` varchar(255),
    `change_type` varchar(255),
    `main_business_category` varchar(255),
    `supply_type` varchar(255),
    `supply_type_name` varchar(255),
    `supply_query_type` varchar(255),
    `operate_name` varchar(255),
    `revolv_material_content_id` varchar(500),
    `revolv_material_content` varchar(255),
    `revolv_material_memo` varchar(255),
    `equipment_content_id` varchar(500),
    `equipment_content` varchar(255),
    `equipment_memo` varchar(255),
    `material_content_id` varchar(500),
    `material_content` varchar(255),
    `material_memo` varchar(255),
    `labor_content_id` varchar(500),
    `labor_content` varchar(255),
    `labor_memo` varchar(255),
    `major_content_id` varchar(500),
    `major_content` varchar(255),
    `major_memo` varchar(255),
    `other_content_id` varchar(500),
    `other_content` varchar(255),
    `other_memo` varchar(255),
    `consult_content_id` varchar(500),
    `consult_content` varchar(255),
    `consult_memo` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_type_change_certs` (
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
    `cert_id` bigint,
    `cert_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_type_change_subleader` (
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
    `name` varchar(255),
    `id_num` varchar(255),
    `phone` varchar(255),
    `grade` bigint,
    `grade_name` varchar(255),
    `content_id` varchar(500),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_subleader_unbind` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `sub_leader_id` bigint,
    `unbind_date` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Org material relations: an outside org's materials matched to the material archive, indexed in Elasticsearch
-- (ejc_wj_org_material_relation_es).
CREATE TABLE IF NOT EXISTS `ejc_wj_org_material_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `source_org_id` varchar(64),
    `source_material_id` varchar(64),
    `material_id` bigint,
    `category_id` bigint,
    `category_name` varchar(255),
    `inner_code` varchar(500),
    `code` varchar(64),
    `name` varchar(255),
    `spec` varchar(255),
    `model` varchar(255),
    `unit_name` varchar(255),
    `type` int,
    `enabled` int,
    `source_id` varchar(64),
    `def1` varchar(255),
    `def2` varchar(255),
    `def3` varchar(255),
    `def4` varchar(255),
    `def5` varchar(255),
    `def6` varchar(255),
    `def7` varchar(255),
    `def8` varchar(255),
    `def9` varchar(255),
    `def10` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- The materials' own custom items, which the relations copy (the platform's table; 007_share.sql makes it).
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def1` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def2` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def3` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def4` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def5` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def6` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def7` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def8` varchar(255);
ALTER TABLE `ejc_support_999999_items` ADD COLUMN IF NOT EXISTS `def9` varchar(255);
