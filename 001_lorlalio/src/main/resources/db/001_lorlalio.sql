-- Tables of the building-material site's org sync (001 bulidMaterialMdm): the master data's orgs with their
-- change of the day (orgmodel), the log of what was sent (ejc_buildmaterial_record) and each org's department on
-- the site (ejc_buildmaterial_org). The sync writes the last two with ids the database gives out.

CREATE TABLE IF NOT EXISTS `orgmodel` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `_master_data_id` bigint,
    `_last_update_time` datetime,
    `_data_type` int,
    `name` varchar(255),
    `orgType` varchar(64),
    `parentId` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_buildmaterial_record` (
    `id` bigint NOT NULL AUTO_INCREMENT,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `mdm_id` bigint,
    `send_time` datetime,
    `bill_type` varchar(64),
    `is_success` int,
    `error_reason` varchar(2000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_buildmaterial_org` (
    `id` bigint NOT NULL AUTO_INCREMENT,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `mdm_id` bigint,
    `last_update_time` datetime,
    `material_id` int,
    `data_type` int,
    `name` varchar(255),
    `parent_material_id` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
