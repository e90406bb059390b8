-- Part 008, contract service (ejc-incontract-web): first- and second-level disclosures (a main row and two extension rows
-- under one id) and the snapshots of the contract reports, whose rows are indexed under the snapshot's id (issue 22).

CREATE TABLE IF NOT EXISTS `ejc_disclosure` (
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
    `project_id` bigint,
    `project_name` varchar(255),
    `disclosure_level` varchar(255),
    `receiver` varchar(1000),
    `receiver_id` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_disclosure_extend1` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `disclosure_id` bigint,
    `cc_info` varchar(1000),
    `employer` text,
    `employer_finish_work_condition` text,
    `contractor_finish_work_condition` text,
    `construction_key` text,
    `bid_strategy` text,
    `quantity_confirmation` text,
    `contrac_negotiation_key` text,
    `contract_payment_method` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_disclosure_extend2` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `disclosure_id` bigint,
    `completion_acceptance` text,
    `completion_settlement` text,
    `duration_postpone` text,
    `engine_change` text,
    `project_subcontracte` text,
    `performance_security` text,
    `remark` text,
    `design_disclosure` text,
    `other_disclosure` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_incontract_report` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `report_name` varchar(255),
    `report_type` varchar(255),
    `report_time` varchar(32),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- The sign quality analysis reads the contract's advance payment proportion
ALTER TABLE `ejc_incontract` ADD COLUMN IF NOT EXISTS `advance_payment_proportion` decimal(20,4);
