CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_app` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `app_code` varchar(128),
    `app_name` varchar(255),
    `app_group_id` bigint,
    `app_state` int,
    `publish_state` varchar(8),
    `query_range` int,
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_app_group` (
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

CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_table` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `app_id` bigint,
    `parent_id` bigint,
    `table_name` varchar(255),
    `ui_key` varchar(128),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_column` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `custom_table_id` bigint,
    `column_name` varchar(255),
    `property` varchar(128),
    `type` varchar(128),
    `val` longtext,
    `uniqued` tinyint(1),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_data` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `main_id` bigint,
    `app_code` varchar(128),
    `data` longtext,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_cfs_custom_list` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `app_id` bigint,
    `column_name` varchar(255),
    `column_property` varchar(128),
    `code_col` tinyint(1),
    `name_col` tinyint(1),
    `bpm_show` tinyint(1),
    `sub_export_relation` tinyint(1),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
