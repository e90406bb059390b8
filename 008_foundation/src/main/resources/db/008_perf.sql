-- Part 008, contract service (ejc-incontract-web): performance documents and their three-group tree, performance
-- summaries with their page-1 extension (same id), and the contract performance plans the performance API reads (issue 20).

CREATE TABLE IF NOT EXISTS `ejc_honouragreement_data_manage_main` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `project_id` bigint,
    `project_name` varchar(255),
    `org_id` bigint,
    `org_name` varchar(255),
    `project_department_id` bigint,
    `employee_name` varchar(255),
    `valid_file_num` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_honouragreement_data_manage` (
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
    `parent_id` bigint,
    `project_id` bigint,
    `project_name` varchar(255),
    `org_id` bigint,
    `org_name` varchar(255),
    `project_department_id` bigint,
    `valid_file_flag` varchar(8),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_honouragreement_summary` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_code` varchar(255),
    `bill_state` int,
    `contract_id` bigint,
    `contract_name` varchar(255),
    `project_name` varchar(255),
    `org_id` bigint,
    `project_department_id` bigint,
    `contract_summary` int,
    `sub_contract_lock_inventory` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_honouragreement_summary_extend1` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `summary_id` bigint,
    `after_disclosure_personnel_situation` text,
    `scheme_effect_comparison` text,
    `contract_emergency` text,
    `contract_risk_control_summary` text,
    `contract_management_role` text,
    `contract_analysy_accuracy` text,
    `other_dept_coordination` text,
    `visa_claim_experience_lesson` text,
    `contract_term_analysy` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_honouragreement_manage` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_code` varchar(255),
    `bill_state` int,
    `project_id` bigint,
    `project_name` varchar(255),
    `org_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;
