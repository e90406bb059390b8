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
