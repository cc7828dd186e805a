-- 004_manager: users, roles and their link; the two test accounts of AuthController's notes
-- (admin an administrator, example_user a user; password YOUR_PASSWORD, kept as a BCrypt hash)
CREATE DATABASE IF NOT EXISTS mobile_manager DEFAULT CHARACTER SET utf8mb4;
USE mobile_manager;

CREATE TABLE IF NOT EXISTS sys_user (
    id       BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(64)  NOT NULL UNIQUE,
    password VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_role (
    id   BIGINT      NOT NULL PRIMARY KEY,
    name VARCHAR(64) NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_user_role (
    user_id BIGINT NOT NULL,
    role_id BIGINT NOT NULL,
    PRIMARY KEY (user_id, role_id)
);

INSERT IGNORE INTO sys_role (id, name) VALUES (1, 'ROLE_ADMIN'), (2, 'ROLE_USER');
INSERT IGNORE INTO sys_user (id, username, password) VALUES
    (1, 'admin', '$2a$10$mcbbBblzVwCAyX.KH0v4W.YtC6zjabmiyMtHpo0EkykS73IUFDBG6'),
    (2, 'example_user', '$2a$10$3EXRlAOWeYZEZ2yVXYinBuSA6iPxOm6VHyErsV4P2B1aWVu9VN70O');
INSERT IGNORE INTO sys_user_role (user_id, role_id) VALUES (1, 1), (2, 2);
