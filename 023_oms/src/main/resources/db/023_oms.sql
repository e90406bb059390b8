CREATE TABLE IF NOT EXISTS `ejc_oms_enterprise` (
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
    `examine_state` int,
    `audit_opinion` varchar(1024),
    `audit_time` datetime,
    `audit_name` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_tenant` (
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
    `user_name` varchar(64),
    `user_mobile` varchar(32),
    `state` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_org` (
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
    `inner_code` varchar(255),
    `org_type` varchar(16),
    `parent_id` bigint,
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_user` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `user_code` varchar(64),
    `user_name` varchar(64),
    `user_mobile` varchar(32),
    `user_email` varchar(128),
    `password` varchar(128),
    `pwd_start_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_employee` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `user_id` bigint,
    `name` varchar(64),
    `mobile_phone` varchar(32),
    `org_id` bigint,
    `state` int,
    `sequence` int,
    `work_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_job` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `employee_id` bigint,
    `org_id` bigint,
    `property` int,
    `cur_state` int,
    `job_start_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_defaultpwd` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `defaultpwd` varchar(128),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_oms_password_policy` (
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

-- The platform's (tenant 999999) initial user password, plain as the code reads it: tenants without their own take it.
INSERT INTO `ejc_oms_defaultpwd` (`id`, `tenant_id`, `dr`, `create_time`, `defaultpwd`)
SELECT 1, 999999, 0, NOW(), 'Init@123' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM `ejc_oms_defaultpwd` WHERE `tenant_id` = 999999 AND `dr` = 0 OR `id` = 1);
