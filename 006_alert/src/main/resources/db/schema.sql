-- 006_alert: the resource pools and their application systems (AlertMapper.listResources)
CREATE DATABASE IF NOT EXISTS mobile_alert DEFAULT CHARACTER SET utf8mb4;
USE mobile_alert;

CREATE TABLE IF NOT EXISTS respool_app (
    res_id       BIGINT       NOT NULL PRIMARY KEY COMMENT '应用系统资源ID',
    descr        VARCHAR(200) NOT NULL COMMENT '应用系统名称',
    respool_desc VARCHAR(200) NOT NULL COMMENT '所属资源池'
) DEFAULT CHARSET = utf8mb4;

INSERT IGNORE INTO respool_app (res_id, descr, respool_desc) VALUES
    (1001, '客服系统', '核心资源池'),
    (1002, '计费系统', '核心资源池'),
    (1003, '营业系统', '核心资源池'),
    (2001, '网管系统', '办公资源池'),
    (2002, '邮件系统', '办公资源池'),
    (3001, '传输网络', '网络资源池');
