CREATE TABLE IF NOT EXISTS `ejc_report_table` (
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
    `table_name` varchar(255),
    `index_name` varchar(64),
    `dataset_id` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_report_column` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `table_id` bigint,
    `property` varchar(64),
    `type` varchar(32),
    `formula` varchar(2000),
    `formatter` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_report_dataset` (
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
    `md_project_id` bigint,
    `name` varchar(255),
    `sql_content` longtext,
    `child_param` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_report_refreshtime` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `table_id` bigint,
    `last_refresh_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Report read, export and chat (ejc-report-web): the report's display settings and its columns' headers

ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `pid` bigint;
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `report_type` varchar(64);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `param_url` varchar(500);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `order_item_json` varchar(2000);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `condition_json` text;
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `left_tree_url` varchar(500);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `request_mode` varchar(32);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `tree_key` varchar(64);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `tree_name` varchar(64);
ALTER TABLE `ejc_report_table` ADD COLUMN IF NOT EXISTS `support_image` tinyint(1);

ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `column_name` varchar(255);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `visible` tinyint(1) DEFAULT 1;
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `show_order` int;
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `align_type` varchar(16);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `export_format` varchar(64);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `suffix_str` varchar(32);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `data_total` tinyint(1);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `data_x` tinyint(1);
ALTER TABLE `ejc_report_column` ADD COLUMN IF NOT EXISTS `data_y` tinyint(1);

CREATE TABLE IF NOT EXISTS `ejc_ai_chatexcel_msg` (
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
    `chatexcel_id` bigint,
    `user_id` bigint,
    `data_type` varchar(32),
    `content` longtext,
    `grid_headers` longtext,
    `data_content` longtext,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
