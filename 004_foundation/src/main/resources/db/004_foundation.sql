CREATE TABLE IF NOT EXISTS `ejc_bpm_org_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `org_id` bigint,
    `model_id` varchar(64),
    `range` varchar(20),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_approvedcc` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `model_id` varchar(64),
    `cc_type` varchar(20),
    `cc_target` bigint,
    `cc_target_name` varchar(255),
    `cc_org_range` varchar(20),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_role_start` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `model_id` varchar(64),
    `role_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_approve_function` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `model_id` varchar(64),
    `code` varchar(64),
    `name` varchar(255),
    `bind_function` varchar(255),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_ccmessage` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `title` varchar(500),
    `bpm_id` varchar(64),
    `content` text,
    `bill_type_name` varchar(255),
    `submit_org_name` varchar(255),
    `msg_type` varchar(64),
    `send_user_id` bigint,
    `send_user_name` varchar(255),
    `send_time` datetime,
    `maurl` varchar(1000),
    `formurl` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_ccmsg_receiver_unread` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `message_id` bigint,
    `receiver_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_ccmsg_receiver_readed` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `message_id` bigint,
    `receiver_id` bigint,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_config` (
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
    `config_info` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_template_config` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `billtype_id` bigint,
    `field_code` varchar(64),
    `field_name` varchar(255),
    `display_name` varchar(255),
    `field_type` varchar(64),
    `field_format` varchar(255),
    `font_chinese` varchar(64),
    `font_color` varchar(64),
    `font_weight` varchar(64),
    `suffix` varchar(64),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_template_config_tenant_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `detail_id` bigint,
    `del` int DEFAULT 0,
    `field_code` varchar(64),
    `field_name` varchar(255),
    `display_name` varchar(255),
    `field_type` varchar(64),
    `field_format` varchar(255),
    `font_chinese` varchar(64),
    `font_color` varchar(64),
    `font_weight` varchar(64),
    `suffix` varchar(64),
    `sequence` int,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_sdbj_bpm_fd` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_id` varchar(64),
    `fd_id` varchar(64),
    `billtype_id` varchar(64),
    `fd_template_id` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_sdbj_bpm_template` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `billtype_id` varchar(64),
    `billtype_name` varchar(255),
    `fd_template_id` varchar(64),
    `fd_template_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS `ejc_bpm_reject` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bpm_id` varchar(64),
    `bill_id` bigint,
    `type` varchar(64),
    `state` varchar(20),
    `submit_user_id` bigint,
    `submit_user` varchar(255),
    `submit_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- Columns the workflow service adds to the engine's tables. The engine makes its ACT_* tables before
-- these scripts run (WorkflowEngineConfiguration).

-- ACT_RE_MODEL: the model settings the workflow service keeps beside the engine's own
ALTER TABLE `ACT_RE_MODEL`
    ADD COLUMN IF NOT EXISTS `ORG_ID_` varchar(64),
    ADD COLUMN IF NOT EXISTS `STATE_` int,
    ADD COLUMN IF NOT EXISTS `URGE_FLAG_` int,
    ADD COLUMN IF NOT EXISTS `URGE_TIME_LIMIT_` int,
    ADD COLUMN IF NOT EXISTS `URGE_TIME_UNIT_` varchar(20),
    ADD COLUMN IF NOT EXISTS `TIMING_START_` int,
    ADD COLUMN IF NOT EXISTS `ROLE_START_FLAG_` int,
    ADD COLUMN IF NOT EXISTS `APPROVE_SECOND_SURE_` int,
    ADD COLUMN IF NOT EXISTS `OTHER_SURE_FLAG_` int,
    ADD COLUMN IF NOT EXISTS `CUSTOM_VARIABLE_` int,
    ADD COLUMN IF NOT EXISTS `CUSTOM_BUTTON_` int,
    ADD COLUMN IF NOT EXISTS `REJECT_NOTSTOP_` int,
    ADD COLUMN IF NOT EXISTS `SEND_THIRD_TODO_` int,
    ADD COLUMN IF NOT EXISTS `APP_CODE_` varchar(64);

-- ACT_HI_PROCINST: the bill a process runs for (BUSINESS_KEY_ is its id), the starter's org, its links and texts, and the state the service gives it when it ends (completed, stop, callback, reject, withdraw ...)
ALTER TABLE `ACT_HI_PROCINST`
    ADD COLUMN IF NOT EXISTS `BILL_TYPE_ID_` varchar(64),
    ADD COLUMN IF NOT EXISTS `BILL_TYPE_NAME_` varchar(255),
    ADD COLUMN IF NOT EXISTS `BILL_CODE_` varchar(64),
    ADD COLUMN IF NOT EXISTS `START_USER_ORG_` varchar(64),
    ADD COLUMN IF NOT EXISTS `FORMURL_` varchar(1000),
    ADD COLUMN IF NOT EXISTS `MOBILEURL_` varchar(1000),
    ADD COLUMN IF NOT EXISTS `PROC_INST_TITLE_` varchar(500),
    ADD COLUMN IF NOT EXISTS `PROC_INST_CONTENT_` text,
    ADD COLUMN IF NOT EXISTS `STATE_` varchar(64);

-- ACT_RU_TASK: a task's own links, in place of its bill's
ALTER TABLE `ACT_RU_TASK`
    ADD COLUMN IF NOT EXISTS `PCURL_` varchar(1000),
    ADD COLUMN IF NOT EXISTS `MAURL_` varchar(1000);

-- ACT_HI_TASKINST: when the assignee first opened the task
ALTER TABLE `ACT_HI_TASKINST`
    ADD COLUMN IF NOT EXISTS `VIEW_TIME_` datetime(3);
-- Workflow service (ejc-bpm-web, part 004): the tables of its runtime and history helpers and reports, and
-- the columns they add to the engine's tables (which the engine makes before these scripts run).

-- the data of a process instance: its bill, bill type, org, starter, links and texts (BpmVariableEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_variable` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `proc_inst_id` varchar(64),
    `state` varchar(64),
    `bill_org_id` bigint,
    `start_user_id` bigint,
    `bill_type_id` varchar(64),
    `bill_type_code` varchar(64),
    `bill_type_name` varchar(255),
    `business_key` bigint,
    `bill_code` varchar(64),
    `formurl` varchar(1000),
    `maurl` varchar(1000),
    `proc_inst_name` varchar(255),
    `proc_inst_title` varchar(500),
    `proc_inst_content` text,
    `notice_submitter` tinyint(1),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- the users of each task of a bill's process, as JSON by task key (EjcBpmAlltaskUserEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_alltask_user` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_id` bigint,
    `task_user` text,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- version changes of running processes (EjcBpmChangeVersionRecordEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_change_version_record` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bpm_id` varchar(64),
    `bpm_key` varchar(255),
    `last_version` varchar(255),
    `change_version` varchar(255),
    `user_id` bigint,
    `user_name` varchar(255),
    `bill_id` varchar(64),
    `task_key` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- the handling log of process instances (EjcDealBpmLogEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_dealbpm_log` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bpm_id` varchar(64),
    `type` varchar(64),
    `last_time` datetime,
    `deal_user_name` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- service tasks of a deployment that start another process (BpmServicetaskEntity, whose rows get their id from the insert)
CREATE TABLE IF NOT EXISTS `ejc_bpm_servicetask` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `deploy_id` varchar(64),
    `service_task_id` varchar(255),
    `startprocess` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- the users allowed to approve a task (BpmControlSignEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_control_sign` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `bill_id` varchar(64),
    `proc_inst_id` varchar(64),
    `task_id` varchar(64),
    `task_key` varchar(255),
    `user_id` varchar(64),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- process instances started by others (BpmRelationEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_relation` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `pid` varchar(64),
    `cid` varchar(64),
    `bill_id` varchar(64),
    `innercode` varchar(1000),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- the tasks of running processes at which a message is sent (BpmRuSendmsgEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_ru_sendmsg` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `pro_init_id` varchar(64),
    `task_key` varchar(255),
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- report query schemes (BpmSetQuerySchemeEntity)
CREATE TABLE IF NOT EXISTS `ejc_bpm_set_query_scheme` (
    `id` bigint NOT NULL,
    `tenant_id` bigint,
    `dr` int DEFAULT 0,
    `create_time` datetime,
    `create_user_code` varchar(64),
    `update_time` datetime,
    `update_user_code` varchar(64),
    `sync_es_flag` int,
    `version` int,
    `scheme_name` varchar(255),
    `org` varchar(1000),
    `bill_type` varchar(2000),
    `start_time` datetime,
    `end_time` datetime,
    PRIMARY KEY (`id`)
) DEFAULT CHARSET = utf8mb4;

-- ACT_HI_COMMENT: a comment's signature image, attached files and its own type
ALTER TABLE `ACT_HI_COMMENT`
    ADD COLUMN IF NOT EXISTS `SIGNATURE_URL_` varchar(1000),
    ADD COLUMN IF NOT EXISTS `COMMENT_FILE_` varchar(4000),
    ADD COLUMN IF NOT EXISTS `CUSTOM_TYPE_` varchar(64);

-- ACT_HI_TASKINST: how the task was handled and the handler's org, its third-party to-do and message ids,
-- its own links
ALTER TABLE `ACT_HI_TASKINST`
    ADD COLUMN IF NOT EXISTS `TYPE_` varchar(64),
    ADD COLUMN IF NOT EXISTS `USER_ORG_NAME_` varchar(255),
    ADD COLUMN IF NOT EXISTS `AGENCYID_` varchar(255),
    ADD COLUMN IF NOT EXISTS `WEBSOCKETID_` varchar(255),
    ADD COLUMN IF NOT EXISTS `PCURL_` varchar(1000),
    ADD COLUMN IF NOT EXISTS `MAURL_` varchar(1000);

-- ACT_RU_TASK: why the task was made, and whether its regular urging is off
ALTER TABLE `ACT_RU_TASK`
    ADD COLUMN IF NOT EXISTS `REASON_` varchar(255),
    ADD COLUMN IF NOT EXISTS `CANCEL_REGULAR_URGE_` varchar(20);

-- ACT_HI_PROCINST: when the process was last urged
ALTER TABLE `ACT_HI_PROCINST`
    ADD COLUMN IF NOT EXISTS `LAST_URGE_TIME_` datetime;

-- ACT_RE_PROCDEF: who deployed the definition
ALTER TABLE `ACT_RE_PROCDEF`
    ADD COLUMN IF NOT EXISTS `DEPLOY_USER_` varchar(64);
