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
CREATE TABLE IF NOT EXISTS `ejc_support_defdoc` (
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
    `sequence` int,
    `description` varchar(500),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_defdoc_attribute` (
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
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_defdoc_detail` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `parent_id` bigint,
    `defdoc_id` bigint,
    `code` varchar(64),
    `name` varchar(255),
    `enabled` int,
    `inner_code` varchar(255),
    `sequence` int,
    `description` varchar(500),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_defdoc_detail_tenant_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS `ejc_support_bank_account` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bank_code` varchar(64),
    `bank_account` varchar(255),
    `bank_id` bigint,
    `bank_name` varchar(255),
    `category_id` bigint,
    `category_name` varchar(255),
    `memo` varchar(500),
    `default_flag` int,
    `supplier_id` bigint,
    `supplier_name` varchar(255),
    `customer_id` bigint,
    `customer_name` varchar(255),
    `org_id` bigint,
    `org_name` varchar(255),
    `inside_org_id` bigint,
    `inside_state` int,
    `enabled` int,
    `enable_user_id` bigint,
    `enable_user_name` varchar(64),
    `enable_time` datetime,
    `unenable_user_id` bigint,
    `unenable_user_name` varchar(64),
    `unenable_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bank` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `name` varchar(255),
    `bank_category_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bank_category` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bankdoc` (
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
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bankdoc_detail` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bankdoc_id` bigint,
    `pid` bigint,
    `enabled` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `name` varchar(255),
    `org_id` bigint,
    `org_name` varchar(255),
    `inside_org_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_customer` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `name` varchar(255),
    `org_id` bigint,
    `org_name` varchar(255),
    `inside_org_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_bill_role` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_temporary_storage` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS `ejc_support_refer` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `ref_code` varchar(64),
    `ref_name` varchar(255),
    `ref_type` varchar(64),
    `refer_module` bigint,
    `id_field` varchar(64),
    `code_field` varchar(64),
    `name_field` varchar(64),
    `relyfield` varchar(64),
    `dataurl` varchar(500),
    `treerelyurl` varchar(500),
    `multi_ref_code` varchar(500),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_refer_showfield` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `refer_id` bigint,
    `code` varchar(64),
    `name` varchar(255),
    `hidden` tinyint(1),
    `show_order` int,
    `type` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_param_register_set` (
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
    `value_data` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
