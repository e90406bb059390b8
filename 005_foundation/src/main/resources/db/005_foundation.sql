CREATE TABLE IF NOT EXISTS `ejc_metadata_custom_field` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `obj_id` bigint,
    `attribute_name` varchar(255),
    `display_name` varchar(255),
    `data_type` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_custom_obj` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `entity_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_attribute` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `attribute_name` varchar(255),
    `display_name` varchar(255),
    `data_type` varchar(255),
    `description` longtext,
    `data_length` int,
    `decimal_place` int,
    `column_name` varchar(255),
    `null_flag` tinyint(1),
    `key_flag` tinyint(1),
    `entity_id` bigint,
    `sensitive_flag` tinyint(1),
    `ref_flag` tinyint(1),
    `ref_map_field` varchar(255),
    `sequence` int,
    `foreign_key_flag` tinyint(1),
    `data_format` varchar(255),
    `source_type` varchar(255),
    `refer_code` varchar(255),
    `order_type` varchar(255),
    `order_sequence` int,
    `edit_flag` tinyint(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_entity` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `entity_name` varchar(255),
    `display_name` varchar(255),
    `entity_full_name` varchar(255),
    `table_name` varchar(255),
    `main_flag` tinyint(1),
    `main_attribute_field` varchar(255),
    `parent_id` bigint,
    `project_id` bigint,
    `ref_code` varchar(255),
    `correlation_name` varchar(255),
    `correlation_code` varchar(255),
    `correlation_url` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_project` (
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
    `display_name` varchar(255),
    `database_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `relation_name` varchar(255),
    `display_name` varchar(255),
    `project_id` bigint,
    `source_entity_id` bigint,
    `source_attribute_id` bigint,
    `source_attribute_name` varchar(255),
    `target_entity_id` bigint,
    `target_attribute_id` bigint,
    `target_attribute_name` varchar(255),
    `type` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_relation_quote` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `relation_id` bigint,
    `source_field_id` bigint,
    `source_field` varchar(255),
    `source_field_code` varchar(255),
    `source_field_name` varchar(255),
    `target_field_id` bigint,
    `target_field` varchar(255),
    `target_field_code` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_metadata_script` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `script_name` longtext,
    `script_desc` longtext,
    `business_type` varchar(255),
    `script_type` longtext,
    `script_exec_engine` longtext,
    `script_content` longtext,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;


-- The refer codes of ejc-idm-web (users, orgs, roles, enterprises, employees), whose names the services read
-- through ReferObjectUtil: the service, its tables and, for users, the refer fields' columns; added where missing.
INSERT IGNORE INTO `ejc_metadata_project` (`id`, `tenant_id`, `dr`, `project_name`, `display_name`, `database_name`)
VALUES (900001, 999999, 0, 'ejc-idm-web', '身份服务', 'ejc_idm');
INSERT IGNORE INTO `ejc_metadata_entity` (`id`, `tenant_id`, `dr`, `entity_name`, `display_name`, `entity_full_name`, `table_name`, `main_flag`, `project_id`, `ref_code`)
VALUES (900011, 999999, 0, 'User', '用户', 'com.lorlalio.foundation.usercenter.vo.UserVO', 'ejc_idm_user', 1, 900001, 'idm-user'),
       (900012, 999999, 0, 'Org', '组织', 'com.lorlalio.foundation.orgcenter.vo.OrgVO', 'ejc_idm_org', 1, 900001, 'idm-org'),
       (900013, 999999, 0, 'Role', '角色', 'com.lorlalio.foundation.permission.vo.RoleVO', 'ejc_idm_role', 1, 900001, 'idm-role'),
       (900014, 999999, 0, 'Enterprise', '企业', 'com.lorlalio.foundation.tenant.vo.EnterpriseVO', 'ejc_idm_enterprise', 1, 900001, 'idm-enterprise'),
       (900015, 999999, 0, 'Employee', '员工', 'com.lorlalio.foundation.orgcenter.vo.EmployeeVO', 'ejc_idm_employee', 1, 900001, 'idm-employee');
INSERT IGNORE INTO `ejc_metadata_attribute` (`id`, `tenant_id`, `dr`, `attribute_name`, `display_name`, `data_type`, `column_name`, `key_flag`, `entity_id`, `ref_flag`, `ref_map_field`, `sequence`)
VALUES (900021, 999999, 0, 'id', '主键', 'long', 'id', 1, 900011, 1, 'id', 1),
       (900022, 999999, 0, 'userCode', '用户编码', 'string', 'user_code', 0, 900011, 1, 'code', 2),
       (900023, 999999, 0, 'userName', '用户名称', 'string', 'user_name', 0, 900011, 1, 'name', 3);
