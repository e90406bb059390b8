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
