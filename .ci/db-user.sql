-- the database user every service connects with (see README)
CREATE USER IF NOT EXISTS 'mobile'@'localhost' IDENTIFIED BY 'mobile';
CREATE USER IF NOT EXISTS 'mobile'@'127.0.0.1' IDENTIFIED BY 'mobile';
GRANT ALL PRIVILEGES ON *.* TO 'mobile'@'localhost';
GRANT ALL PRIVILEGES ON *.* TO 'mobile'@'127.0.0.1';
FLUSH PRIVILEGES;
