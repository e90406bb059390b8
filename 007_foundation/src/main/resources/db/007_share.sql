-- Tables of the share service (ejc-share-web) whose mappers are in part 007.

-- Material units of each tenant (MaterialUnitMapper).
CREATE TABLE IF NOT EXISTS `ejc_support_items_unit` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `f_name` varchar(255),
    `f_number` varchar(255),
    `f_description` varchar(255),
    `f_unit_group_id` varchar(64),
    `f_precision` int,
    `f_round_type` int,
    `kingdee_id` varchar(64),
    `kingdee_code` varchar(64),
    `group_kingdee_id` varchar(64),
    `group_kingdee_code` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Materials and material categories: each tenant has its own two tables, ejc_support_<tenantId>_items and
-- ejc_support_<tenantId>_items_category; the platform's (999999) are the templates the others copy.
CREATE TABLE IF NOT EXISTS `ejc_support_999999_items` (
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
    `spec` varchar(255),
    `unit_name` varchar(255),
    `unit_code` varchar(64),
    `category_id` bigint,
    `category_name` varchar(255),
    `type` int,
    `source_id` varchar(64),
    `enabled` int,
    `allow_in` int,
    `hide` int,
    `kingdee_id` varchar(64),
    `ai_flag` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_999999_items_category` (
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
    `type` int,
    `enabled` int,
    `source_id` varchar(64),
    `brand_id` bigint,
    `brand_name` varchar(255),
    `subject_id` bigint,
    `subject_name` varchar(255),
    `asset_type` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Material audit bills and the materials they audit.
CREATE TABLE IF NOT EXISTS `ejc_share_material_audit` (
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
    `bill_state` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_material_audit_detail` (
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
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Customers and suppliers: categories, contact persons, and the supplier's certificates, sub-leaders and files.
CREATE TABLE IF NOT EXISTS `ejc_share_customer_category` (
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
    `sequence` int,
    `enabled` int,
    `kingdee_id` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_customer_linker` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `customer_id` bigint,
    `linkman` varchar(255),
    `cellphone` varchar(255),
    `description` varchar(255),
    `kingdee_id` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_category` (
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
    `sequence` int,
    `enabled` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_linker` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `supplier_id` bigint,
    `linkman` varchar(255),
    `cellphone` varchar(255),
    `description` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_certs` (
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

CREATE TABLE IF NOT EXISTS `ejc_share_subleaders` (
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
    `source_id` bigint,
    `source_type` varchar(255),
    `bind_date` datetime,
    `unbind_date` datetime,
    `bind_state` int,
    `coordination` tinyint(1),
    `ejc_tenant_id` bigint,
    `system_id` varchar(64),
    `ejc_user_id` bigint,
    `supplier_name` varchar(255),
    `supplier_code` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_file` (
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
    `file_type` varchar(255),
    `file_name` varchar(255),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- The log of pushes to PSRM.
CREATE TABLE IF NOT EXISTS `ejc_share_psrm_log` (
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
    `method` varchar(255),
    `request_data` text,
    `response_data` text,
    `success` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ejc_share_supplier and ejc_share_customer are made in 007_foundation.sql (for bank accounts); the share
-- service adds its columns to them.
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `code` varchar(64);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `social_credit_code` varchar(64);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `personal` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `category_id` bigint;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `category_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `grade_id` bigint;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `grade_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `supplier_type` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `business_scope` text;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `address` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `telephone` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `enabled` int;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `source_id` varchar(64);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `system_id` varchar(64);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `ejc_tenant_id` bigint;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `area` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `area_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `register_time` datetime;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `registered_capital` decimal(20,4);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `actual_register_mny` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `group_in_or_out` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `enterprise_nature_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `register_country_id` bigint;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `register_country_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `taxpayer_type` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `register_status` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `legal_person` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `enterprise_base` text;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `id_type` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `id_num` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `project_supplier` int;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `material_supplier` int;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `service_supplier` int;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `project_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `service_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `service_category` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `memo` text;
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `main_business_category` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `supply_type` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `supply_type_name` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `supply_query_type` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `revolv_material_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `revolv_material_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `revolv_material_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `equipment_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `equipment_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `equipment_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `material_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `material_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `material_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `labor_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `labor_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `labor_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `major_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `major_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `major_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `other_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `other_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `other_memo` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `consult_content_id` varchar(500);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `consult_content` varchar(255);
ALTER TABLE `ejc_share_supplier` ADD COLUMN IF NOT EXISTS `consult_memo` varchar(255);

ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `code` varchar(64);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `short_name` varchar(255);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `category_id` bigint;
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `category_name` varchar(255);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `social_credit_code` varchar(64);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `address` varchar(255);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `telephone` varchar(255);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `enabled` int;
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `source_id` varchar(64);
ALTER TABLE `ejc_share_customer` ADD COLUMN IF NOT EXISTS `kingdee_id` varchar(64);
