CREATE DATABASE IF NOT EXISTS mobile_log DEFAULT CHARACTER SET utf8mb4;
USE mobile_log;

CREATE TABLE IF NOT EXISTS app_operation_base_info (
    log_id         VARCHAR(64) NOT NULL,
    function_id    VARCHAR(64),
    user_accoount  VARCHAR(64),
    app_system     VARCHAR(32),
    system_version VARCHAR(32),
    network        VARCHAR(32),
    `operator`     VARCHAR(32),
    mobile_memory  SMALLINT,
    mobile_models  VARCHAR(64),
    electricity    SMALLINT,
    cpu_rate       VARCHAR(32),
    PRIMARY KEY (log_id)
);
