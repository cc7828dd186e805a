CREATE DATABASE IF NOT EXISTS mobile_log DEFAULT CHARACTER SET utf8mb4;
USE mobile_log;

CREATE TABLE IF NOT EXISTS app_config_function_info (
    function_id        VARCHAR(64) NOT NULL,
    micro_service_name VARCHAR(64),
    function_name      VARCHAR(128),
    PRIMARY KEY (function_id)
);
