CREATE TABLE IF NOT EXISTS `ejc_support_data_model` (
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
    `model_type` int,
    `data_set_ids` varchar(1000),
    `bill_param` varchar(1000),
    `sub_tab_param` varchar(1000),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_dataset` (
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
    `mdproject_id` bigint,
    `code` varchar(64),
    `name` varchar(255),
    `sql_content` longtext,
    `child_param` varchar(1000),
    `data_url` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_column` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `data_model_id` bigint,
    `property` varchar(255),
    `name` varchar(255),
    `formula` varchar(2000),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_column_condition` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `col_id` bigint,
    `memo` varchar(255),
    `cond` varchar(2000),
    `cond_str` varchar(2000),
    `bold` int,
    `color` varchar(64),
    `bg_color` varchar(64),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_customer_column` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `column_id` bigint,
    `column_name` varchar(255),
    `sequence` int,
    `visible` tinyint(1),
    `after_str` varchar(64),
    `thousands` tinyint(1),
    `scale` int,
    `total_data` tinyint(1),
    `align` varchar(32),
    `memo` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_customer` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `data_model_id` bigint,
    `name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_bill` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_type_id` bigint,
    `bill_type_code` varchar(64),
    `bill_type_name` varchar(255),
    `query_type` int,
    `data_model_id` bigint,
    `bill_param` varchar(1000),
    `sub_tab_param` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_customer_bill` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_type_code` varchar(64),
    `bill_type_name` varchar(255),
    `model_bill_id` bigint,
    `data_model_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_role` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `role_id` bigint,
    `dataset_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_data_model_data` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `dataset_id` varchar(64),
    `bill_id` varchar(64),
    `data` longtext,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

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

-- 供应商邀请（公开提交与内部维护）、考察、评价：邀请单及其历史业绩、邀请链接，考察单及其业绩与资质，评价单及评价记录

CREATE TABLE IF NOT EXISTS `ejc_supplier_invite` (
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
    `tax_id_code` varchar(255),
    `code` varchar(255),
    `connect_name` varchar(255),
    `connect_phone` varchar(255),
    `email` varchar(255),
    `address` varchar(255),
    `finish_project_num` int,
    `building_project_num` int,
    `advantage` text,
    `inferiority` text,
    `intended_area` varchar(255),
    `holding_situation` varchar(255),
    `commercial_terms` text,
    `main_business` text,
    `suggester` varchar(255),
    `suggester_phone` varchar(255),
    `registered_capital` decimal(20,4),
    `aptitude` int,
    `contracted_work_type` varchar(255),
    `contracted_work_type_name` varchar(255),
    `contracted_way` varchar(255),
    `worker_num` int,
    `worker_source_area` varchar(255),
    `advance_money` varchar(255),
    `recent_key_coop_units` text,
    `some_project_area` varchar(255),
    `native_place` varchar(255),
    `personal` varchar(255),
    `supplier_type` varchar(255),
    `gain_way` varchar(255),
    `source_way` varchar(255),
    `create_user_name` varchar(255),
    `state` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_supplier_invite_history` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `project_name` varchar(255),
    `building_unit` varchar(255),
    `total_unit` varchar(255),
    `manger` varchar(255),
    `connect_way` varchar(255),
    `supply_content` varchar(255),
    `build_area_num` varchar(255),
    `contract_mny` varchar(255),
    `finished` varchar(255),
    `satrt_date` datetime,
    `end_date` datetime,
    `pid` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_supplier_invite_link` (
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

CREATE TABLE IF NOT EXISTS `ejc_supplier_investigate` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_state` int DEFAULT 0,
    `dept_name` varchar(255),
    `investigate_date` datetime,
    `investigate_person` varchar(255),
    `investigate_person_name` varchar(255),
    `investigate_project` varchar(255),
    `invite_name` varchar(255),
    `invite_id` bigint,
    `code` varchar(255),
    `tax_id_code` varchar(255),
    `main_business` text,
    `contracted_work_type` varchar(255),
    `contracted_work_type_name` varchar(255),
    `gain_way` varchar(255),
    `qualifications` text,
    `registered_capital` decimal(20,4),
    `registered_date` datetime,
    `address` varchar(255),
    `office_place` varchar(255),
    `web_site` varchar(255),
    `com_phone` varchar(255),
    `com_email` varchar(255),
    `legal` varchar(255),
    `legal_phone` varchar(255),
    `superior` varchar(255),
    `superior_phone` varchar(255),
    `superior_job` varchar(255),
    `superior_email` varchar(255),
    `business` text,
    `business_phone` varchar(255),
    `business_job` varchar(255),
    `business_email` varchar(255),
    `reception_person` varchar(255),
    `com_scale_env` text,
    `com_manage_architecture` text,
    `com_adress_state` text,
    `com_office_state` text,
    `coo_wish` text,
    `coo_long_coms` text,
    `factory_scale_env` text,
    `factory_manage_architecture` text,
    `com_factory_relation` text,
    `com_production` text,
    `product_cycle` text,
    `factory_manage_leave` text,
    `equipment_num_state` text,
    `production_quality_leave` text,
    `after_sale` text,
    `conclusion` text,
    `grade_id` bigint,
    `grade_name` varchar(255),
    `category_id` bigint,
    `building_project` text,
    `license_legal_state` text,
    `pass_contract_state` text,
    `schedule_state` text,
    `safe_state` text,
    `file_state` text,
    `sub_state` text,
    `perfor` text,
    `business_radius` text,
    `personal` varchar(255),
    `supplier_type` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_supplier_investigate_achieve` (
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
    `achi_name` varchar(255),
    `project_name` varchar(255),
    `contract_mny` decimal(20,4),
    `finish_date` datetime,
    `project_adress` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_supplier_investigate_qualifications` (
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

CREATE TABLE IF NOT EXISTS `ejc_supplier_estimate` (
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
    `estimate_grade` bigint,
    `old_grade_id` bigint,
    `old_grade` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_supplier_estimate_log` (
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

-- 供应商变更单（共享中心 ejc-share-web，028 supplierChange）及其子表：子表与共享供应商共用，pid 为所属供应商或变更单

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_change_bill` (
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
    `bill_code` varchar(255),
    `supplier_old_data` text,
    `code` varchar(255),
    `name` varchar(255),
    `social_credit_code` varchar(255),
    `business_scope` text,
    `area` varchar(255),
    `area_name` varchar(255),
    `address` varchar(255),
    `telephone` varchar(255),
    `register_time` datetime,
    `registered_capital` decimal(20,4),
    `actual_register_mny` varchar(255),
    `group_in_or_out` varchar(255),
    `enterprise_nature_name` varchar(255),
    `register_country_id` bigint,
    `register_country_name` varchar(255),
    `taxpayer_type` varchar(255),
    `register_status` varchar(255),
    `legal_person` varchar(255),
    `enterprise_base` varchar(255),
    `id_type` varchar(255),
    `id_num` varchar(255),
    `project_supplier` int,
    `material_supplier` int,
    `service_supplier` int,
    `project_content_id` varchar(1000),
    `material_content_id` varchar(1000),
    `service_content_id` varchar(1000),
    `service_category` varchar(255),
    `memo` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_auth` (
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
    `source_detail_id` bigint,
    `is_del` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_bank` (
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
    `bank_code` varchar(255),
    `bank_account` varchar(255),
    `bank_name` varchar(255),
    `address` varchar(255),
    `defaultable` tinyint(1),
    `source_detail_id` bigint,
    `is_del` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_cert` (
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
    `source_detail_id` bigint,
    `is_del` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_access_certificate` (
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
    `access_id` bigint,
    `certificate_type_id` bigint,
    `certificate_type_code` varchar(255),
    `certificate_type_name` varchar(255),
    `certificate_number` varchar(255),
    `period_of_validity` datetime,
    `issuing_unit_name` varchar(255),
    `source_type` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_share_supplier_core_team` (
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
    `source_detail_id` bigint,
    `is_del` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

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
    `bill_state` int DEFAULT 0,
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

-- 供应商库：供应商、银行账户、品牌、生产产品，租户引入的供应商

CREATE TABLE IF NOT EXISTS `ejc_support_supplier` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `code` varchar(255),
    `name` varchar(255),
    `social_credit_code` varchar(255),
    `personal` varchar(255),
    `org_id` bigint,
    `tenant` bigint,
    `enterprise_nature` varchar(255),
    `enterprise_nature_name` varchar(255),
    `enterprise_type` varchar(255),
    `address` varchar(255),
    `register_time` datetime,
    `register_country_id` bigint,
    `register_country_name` varchar(255),
    `legal` varchar(255),
    `legal_phone` varchar(255),
    `business_person` varchar(255),
    `business_phone` varchar(255),
    `turnover` varchar(255),
    `registered_capital` varchar(255),
    `supply_content_id` varchar(1000),
    `supply_content` varchar(1000),
    `business_scope` varchar(2000),
    `bl_time` datetime,
    `tax_payer_type` varchar(255),
    `billing_address` varchar(255),
    `billing_phone` varchar(255),
    `bank_name` varchar(255),
    `bank_account` varchar(255),
    `grade_id` bigint,
    `grade_name` varchar(255),
    `in_exception` tinyint(1) DEFAULT 0,
    `punish_date` datetime,
    `exception_end_date` datetime,
    `punish_type` varchar(255),
    `punish_id` bigint,
    `system_id` varchar(255),
    `coordination` tinyint(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_supplier_bank` (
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
    `bank_code` varchar(255),
    `bank_account` varchar(255),
    `bank_name` varchar(255),
    `address` varchar(255),
    `defaultable` tinyint(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_supplier_brand` (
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
    `brand_id` bigint,
    `brand_code` varchar(255),
    `brand_name` varchar(255),
    `brand_type_id` bigint,
    `brand_type_name` varchar(255),
    `supplier_name` varchar(255),
    `origin_from` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_supplier_production` (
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
    `product_name` varchar(255),
    `supply_mode` varchar(255),
    `price_range` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_support_tenant_supplier` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `origin_id` bigint,
    `code` varchar(255),
    `name` varchar(255),
    `social_credit_code` varchar(255),
    `personal` varchar(255),
    `org_id` bigint,
    `tenant` bigint,
    `enterprise_nature` varchar(255),
    `enterprise_nature_name` varchar(255),
    `enterprise_type` varchar(255),
    `address` varchar(255),
    `register_time` datetime,
    `register_country_id` bigint,
    `register_country_name` varchar(255),
    `legal` varchar(255),
    `legal_phone` varchar(255),
    `business_person` varchar(255),
    `business_phone` varchar(255),
    `turnover` varchar(255),
    `registered_capital` varchar(255),
    `supply_content_id` varchar(1000),
    `supply_content` varchar(1000),
    `business_scope` varchar(2000),
    `bl_time` datetime,
    `tax_payer_type` varchar(255),
    `billing_address` varchar(255),
    `billing_phone` varchar(255),
    `bank_name` varchar(255),
    `bank_account` varchar(255),
    `grade_id` bigint,
    `grade_name` varchar(255),
    `in_exception` tinyint(1) DEFAULT 0,
    `punish_date` datetime,
    `exception_end_date` datetime,
    `punish_type` varchar(255),
    `punish_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Bill-code rules of the platform (tenant 999999) for each rule code the code asks the bill-code API or
-- generator for: a constant prefix, the date (yyyyMMdd) and a serial of 4, added only where the code is
-- not there yet.
INSERT INTO `ejc_support_billcode_rule` (`id`, `tenant_id`, `dr`, `create_time`, `rule_code`, `rule_name`)
SELECT s.id, 999999, 0, NOW(), s.rule_code, s.rule_name FROM (
    SELECT 1001 AS id, 'SUPPORT_BILLTYPE' AS rule_code, '单据类型' AS rule_name
    UNION ALL SELECT 1002, 'SUPPORT_MATERIAL_UNIT', '计量单位'
    UNION ALL SELECT 1003, 'SUPPORT_MATERIAL', '物料'
    UNION ALL SELECT 1004, 'SUPPLIER_TYPE_CHANGE', '供应商类别变更'
    UNION ALL SELECT 1005, 'Invoice_Open_Apply_Code', '开票申请'
    UNION ALL SELECT 1006, 'support-supplier-invite-001', '供应商邀请'
    UNION ALL SELECT 1007, 'SUPPORT_SUPPLIER_INVITE_CODE', '供应商邀请准入'
    UNION ALL SELECT 1008, 'ZJKJ_MAJORRISKACCOUNT', '重大风险管控台账'
    UNION ALL SELECT 1009, 'ZJKJ-NEGOTIATIONPLAN', '变更管理计划'
    UNION ALL SELECT 1010, 'ZJKJ-NEGOTIATIONPLANRECORD', '谈判策划创效记录'
    UNION ALL SELECT 1011, 'ZJKJ-ONELEVELDISCLOSURE', '一级交底'
    UNION ALL SELECT 1012, 'ZJKJ-TWOLEVELDISCLOSURE', '二级交底'
    UNION ALL SELECT 1013, 'constructionContractChange', '施工类合同变更'
    UNION ALL SELECT 1014, 'investmentContractChange', '投资类合同变更'
    UNION ALL SELECT 1015, 'researchDevelopmentChange', '课题研发合同变更'
    UNION ALL SELECT 1016, 'designConsultationChange', '设计咨询合同变更'
    UNION ALL SELECT 1017, 'strategicAgreementChange', '战略协议变更'
    UNION ALL SELECT 1018, 'salesContractChange', '销售合同变更'
    UNION ALL SELECT 1019, 'otherChange', '其他合同变更'
    UNION ALL SELECT 1020, 'SMART_RECEIVE_CODE', '智能收单'
    UNION ALL SELECT 1021, 'BPM-APPROVE-FUNCTION', '审批功能'
) s WHERE NOT EXISTS (SELECT 1 FROM `ejc_support_billcode_rule` r WHERE r.rule_code = s.rule_code OR r.id = s.id);

INSERT INTO `ejc_support_billcode_rule_attr` (`id`, `tenant_id`, `dr`, `create_time`, `billcode_rule_id`, `elem_type`,
    `elem_value`, `elem_length`, `elem_order`, `elem_is_refer`, `date_elem_display_format`)
SELECT r.id * 10 + e.elem_order, 999999, 0, NOW(), r.id, e.elem_type, IF(e.elem_type = '1', p.prefix, e.elem_value),
    IF(e.elem_type = '1', CHAR_LENGTH(p.prefix), e.elem_length), e.elem_order, e.elem_is_refer, e.fmt
FROM `ejc_support_billcode_rule` r
JOIN (
    SELECT 1001 AS id, 'BT' AS prefix UNION ALL SELECT 1002, 'UNIT' UNION ALL SELECT 1003, 'WL'
    UNION ALL SELECT 1004, 'LBBG' UNION ALL SELECT 1005, 'KP' UNION ALL SELECT 1006, 'INVITE'
    UNION ALL SELECT 1007, 'GYSIV' UNION ALL SELECT 1008, 'ZDFX' UNION ALL SELECT 1009, 'BGJH'
    UNION ALL SELECT 1010, 'CXJL' UNION ALL SELECT 1011, 'YJJD' UNION ALL SELECT 1012, 'EJJD'
    UNION ALL SELECT 1013, 'SGBG' UNION ALL SELECT 1014, 'TZBG' UNION ALL SELECT 1015, 'YFBG'
    UNION ALL SELECT 1016, 'ZXBG' UNION ALL SELECT 1017, 'ZLBG' UNION ALL SELECT 1018, 'XSBG'
    UNION ALL SELECT 1019, 'QTBG' UNION ALL SELECT 1020, 'ZS' UNION ALL SELECT 1021, 'SPGN'
) p ON p.id = r.id
JOIN (
    SELECT '1' AS elem_type, NULL AS elem_value, NULL AS elem_length, 1 AS elem_order, NULL AS elem_is_refer, NULL AS fmt
    UNION ALL SELECT '2', NULL, 8, 2, '3', 'yyyyMMdd'
    UNION ALL SELECT '0', '0', 4, 3, NULL, NULL
) e
WHERE NOT EXISTS (SELECT 1 FROM `ejc_support_billcode_rule_attr` a WHERE a.billcode_rule_id = r.id);

-- The certificate-type archive that the supplier change bill's company lookup reads by its id, with the
-- certificate names the company register gives.
INSERT IGNORE INTO `ejc_support_defdoc` (`id`, `tenant_id`, `dr`, `create_time`, `code`, `name`, `sequence`)
VALUES (1089618776942485508, 999999, 0, NOW(), 'certificateType', '证书类型', 1);

INSERT INTO `ejc_support_defdoc_detail` (`id`, `tenant_id`, `dr`, `create_time`, `defdoc_id`, `code`, `name`, `enabled`, `sequence`)
SELECT s.id, 999999, 0, NOW(), 1089618776942485508, s.code, s.name, 1, s.sequence FROM (
    SELECT 1101 AS id, 'ZS01' AS code, '建筑业企业资质证书' AS name, 1 AS sequence
    UNION ALL SELECT 1102, 'ZS02', '安全生产许可证', 2
    UNION ALL SELECT 1103, 'ZS03', '质量管理体系认证证书', 3
) s WHERE NOT EXISTS (SELECT 1 FROM `ejc_support_defdoc_detail` d
    WHERE d.id = s.id OR (d.defdoc_id = 1089618776942485508 AND d.tenant_id = 999999 AND d.name = s.name));
