-- Tables of byh-health-management (MariaDB); applied at every start, so each statement is idempotent.

CREATE TABLE IF NOT EXISTS chronic_quota (
    id                INT AUTO_INCREMENT PRIMARY KEY,
    parent_id         INT,
    node_flag         TINYINT,
    app_code          VARCHAR(64),
    organ_id          VARCHAR(64),
    quota_name        VARCHAR(128),
    short_name        VARCHAR(64),
    quota_unit        VARCHAR(32),
    quota_lower_limit DECIMAL(12, 2),
    quota_upper_limit DECIMAL(12, 2)
);

CREATE TABLE IF NOT EXISTS followup_plan_detail (
    id               VARCHAR(64) PRIMARY KEY,
    followup_plan_id VARCHAR(64),
    type             INT,
    interval_day     INT,
    article_id       VARCHAR(64),
    article_time     DATETIME,
    content_name     VARCHAR(255),
    content_url      VARCHAR(512),
    content_id       BIGINT,
    content          TEXT,
    send_time        VARCHAR(32),
    form_name        VARCHAR(255),
    send_status      INT,
    status           INT,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time      DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
