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
