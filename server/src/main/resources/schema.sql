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
    status           INT DEFAULT 1,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time      DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS address_info (
    id                   BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code             VARCHAR(64),
    hospital_id          VARCHAR(64),
    hospital_name        VARCHAR(128),
    user_id              VARCHAR(64),
    patient_id           VARCHAR(64),
    patient_name         VARCHAR(64),
    patient_id_card      VARCHAR(32),
    card_no              VARCHAR(64),
    address              VARCHAR(512),
    house_number         VARCHAR(128),
    longitude            VARCHAR(32),
    latitude             VARCHAR(32),
    contact_person_name  VARCHAR(64),
    contact_person_phone VARCHAR(32),
    address_status       INT,
    status               INT DEFAULT 1,
    serv_code            VARCHAR(32),
    main_id              BIGINT,
    service_pkg_order_id BIGINT,
    create_time          DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time          DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- area: mmse
CREATE TABLE IF NOT EXISTS mmse_scale (
    id                    BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code              VARCHAR(64),
    servicepkg_name       VARCHAR(255),
    description           TEXT,
    image_url             VARCHAR(512),
    scale_type            VARCHAR(64),
    questions_json        LONGTEXT,
    score_description     TEXT,
    score_ranges_json     TEXT,
    extra_fields_json     TEXT,
    servicepkg_status     INT,
    creator_id            BIGINT,
    creator_name          VARCHAR(64),
    create_time           DATETIME,
    update_time           DATETIME,
    deleted               INT DEFAULT 0,
    advanced_score_config TEXT
);

CREATE TABLE IF NOT EXISTS mmse_answer_record (
    id                  BIGINT AUTO_INCREMENT PRIMARY KEY,
    app_code            VARCHAR(64),
    scale_id            BIGINT,
    scale_name          VARCHAR(255),
    patient_id          VARCHAR(64),
    patient_name        VARCHAR(64),
    answers_json        LONGTEXT,
    extra_fields_values TEXT,
    total_score         INT,
    assessment_result   VARCHAR(255),
    status              INT,
    doctor_id           VARCHAR(64),
    order_id            VARCHAR(64),
    submit_time         DATETIME,
    create_time         DATETIME,
    update_time         DATETIME,
    deleted             INT DEFAULT 0,
    KEY idx_mmse_answer_scale (scale_id),
    KEY idx_mmse_answer_patient (patient_id)
);

CREATE TABLE IF NOT EXISTS mmse_scale_type (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    value       VARCHAR(64),
    label       VARCHAR(128),
    description VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    deleted     INT DEFAULT 0
);

-- area: threshold
CREATE TABLE IF NOT EXISTS threshold_quota (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    parent_id      INT,
    app_code       VARCHAR(64),
    quota_name     VARCHAR(64),
    quota_unit     VARCHAR(32),
    classification VARCHAR(32),
    quota_status   INT
);

-- the quotas the threshold code names by id: 1-6 groups, 7, 8, 15, 16, 21, 24, 28-31, 44-47 measured values
INSERT IGNORE INTO threshold_quota (id, parent_id, app_code, quota_name, quota_unit, classification, quota_status) VALUES
    (1, 0, 'HEALTH', '血压', NULL, NULL, 1),
    (2, 0, 'HEALTH', '血糖', NULL, NULL, 1),
    (3, 0, 'HEALTH', '心率', NULL, NULL, 1),
    (4, 0, 'HEALTH', '体脂', NULL, NULL, 1),
    (5, 0, 'HEALTH', '血脂', NULL, NULL, 1),
    (6, 0, 'HEALTH', '认知', NULL, NULL, 1),
    (7, 1, 'HEALTH', '收缩压', 'mmHg', '正常', 1),
    (8, 1, 'HEALTH', '舒张压', 'mmHg', '正常', 1),
    (15, 2, 'HEALTH', '空腹血糖', 'mmol/L', '正常', 1),
    (16, 2, 'HEALTH', '餐后血糖', 'mmol/L', '正常', 1),
    (21, 3, 'HEALTH', '心率', '次/分', '正常', 1),
    (24, 4, 'HEALTH', '体质指数(BMI)', 'kg/m²', '正常', 1),
    (28, 5, 'HEALTH', '血脂-TC', 'mmol/L', '正常', 1),
    (29, 5, 'HEALTH', '血脂-LDL-C', 'mmol/L', '正常', 1),
    (30, 5, 'HEALTH', '血脂-HDL-C', 'mmol/L', '正常', 1),
    (31, 5, 'HEALTH', '血脂-TG', 'mmol/L', '正常', 1),
    (44, 6, 'HEALTH', '认知-文盲', '分', '正常', 1),
    (45, 6, 'HEALTH', '认知-小学', '分', '正常', 1),
    (46, 6, 'HEALTH', '认知-中学或以上', '分', '正常', 1),
    (47, 6, 'HEALTH', '认知-其他情况', '分', '正常', 1);

CREATE TABLE IF NOT EXISTS threshold_patient_data (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time     DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    quota_time      DATETIME,
    quota_day       VARCHAR(32),
    quota_id        INT,
    quota_parent_id INT,
    quota_value     VARCHAR(64),
    status          INT,
    app_code        VARCHAR(64),
    organ_id        VARCHAR(64),
    card_no         VARCHAR(64),
    patient_id      VARCHAR(64),
    patient_name    VARCHAR(64),
    patient_sex     INT,
    patient_age     INT,
    patient_phone   VARCHAR(32),
    app_status      INT,
    com_status      INT,
    uuid            VARCHAR(64),
    INDEX idx_threshold_patient_data_patient (patient_id, quota_parent_id),
    INDEX idx_threshold_patient_data_uuid (uuid)
);
-- end area: threshold

-- follow-up plans (area followup)
CREATE TABLE IF NOT EXISTS followup_plan (
    id            VARCHAR(64) PRIMARY KEY,
    name          VARCHAR(255),
    app_code      VARCHAR(64),
    hospital_id   VARCHAR(64),
    hospital_name VARCHAR(255),
    type          INT,
    status        INT DEFAULT 1,
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time   DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS followup_plan_extend (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    followup_plan_id VARCHAR(64),
    doctor_id        VARCHAR(64),
    doctor_name      VARCHAR(128),
    status           INT
);

CREATE TABLE IF NOT EXISTS followup_plan_order (
    id                 VARCHAR(64) PRIMARY KEY,
    follewup_plan_id   VARCHAR(64),
    follewup_plan_name VARCHAR(255),
    hospital_id        VARCHAR(64),
    hospital_name      VARCHAR(255),
    hospital_dept_id   VARCHAR(64),
    hospital_dept_name VARCHAR(255),
    doctor_id          VARCHAR(64),
    doctor_name        VARCHAR(128),
    patient_id         VARCHAR(64),
    patient_name       VARCHAR(128),
    patient_id_card    VARCHAR(32),
    patient_phone      VARCHAR(32),
    followup_status    INT,
    app_code           VARCHAR(64),
    start_time         DATETIME,
    end_time           DATETIME,
    followup_days      INT,
    create_time        DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time        DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS followup_plan_order_detail (
    id                      VARCHAR(64) PRIMARY KEY,
    followup_order_id       VARCHAR(64),
    followup_plan_detail_id VARCHAR(64),
    type                    INT,
    send_date_time          DATETIME,
    article_id              VARCHAR(64),
    article_time            DATETIME,
    content_name            VARCHAR(255),
    content_url             VARCHAR(512),
    content_id              BIGINT,
    content                 TEXT,
    content_value           TEXT,
    content_value_web       TEXT,
    form_name               VARCHAR(255),
    send_status             INT DEFAULT 1,
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS followup_plan_provide (
    id                 VARCHAR(64) PRIMARY KEY,
    follewup_plan_id   VARCHAR(64),
    follewup_plan_name VARCHAR(255),
    hospital_id        VARCHAR(64),
    hospital_name      VARCHAR(255),
    hospital_dept_id   VARCHAR(64),
    hospital_dept_name VARCHAR(255),
    doctor_id          VARCHAR(64),
    doctor_name        VARCHAR(128),
    patient_id         VARCHAR(64),
    patient_name       VARCHAR(128),
    patient_id_card    VARCHAR(32),
    patient_phone      VARCHAR(32),
    followup_status    INT,
    app_code           VARCHAR(64),
    start_time         VARCHAR(32),
    end_time           VARCHAR(32),
    followup_days      INT,
    status             INT,
    words              VARCHAR(1024),
    create_time        DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time        DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS followup_plan_provide_detail (
    id                      VARCHAR(64) PRIMARY KEY,
    followup_provide_id     VARCHAR(64),
    followup_plan_detail_id VARCHAR(64),
    type                    INT,
    send_date_time          VARCHAR(32),
    article_id              VARCHAR(64),
    article_time            DATETIME,
    content_name            VARCHAR(255),
    content_url             VARCHAR(512),
    content_id              BIGINT,
    content                 TEXT,
    content_value           TEXT,
    content_value_web       TEXT,
    form_name               VARCHAR(255),
    send_status             INT,
    doctor_id               VARCHAR(64),
    doctor_name             VARCHAR(128),
    doctor_user_id          VARCHAR(64),
    patient_id              VARCHAR(64),
    patient_name            VARCHAR(128),
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- im-push: im sessions (single and group chats) and their members
CREATE TABLE IF NOT EXISTS session_order (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_id         VARCHAR(64) NOT NULL,
    group_id         VARCHAR(64),
    room_num         VARCHAR(64),
    type             INT,
    status           INT DEFAULT 0,
    community_name   VARCHAR(128),
    doctor_team_name VARCHAR(128),
    team_id          INT,
    app_code         VARCHAR(64),
    team_flag        INT DEFAULT 0,
    start_time       DATETIME,
    end_time         DATETIME,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_session_order_order_id (order_id),
    KEY idx_session_order_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS session_group_user (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_id     VARCHAR(64) NOT NULL,
    user_id      BIGINT,
    patient_id   VARCHAR(64),
    doctor_id    VARCHAR(64),
    user_type    TINYINT,
    user_name    VARCHAR(64),
    label_name   VARCHAR(64),
    professional VARCHAR(64),
    app_code     VARCHAR(64),
    sdk_account  VARCHAR(128),
    un_read_num  INT DEFAULT 0,
    version      INT DEFAULT 0,
    status       INT DEFAULT 1,
    create_time  DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_session_group_user_order_id (order_id),
    KEY idx_session_group_user_user_id (user_id),
    KEY idx_session_group_user_patient_id (patient_id)
);

-- im-push: the user centre's card bindings, read directly by SessionGroupUserMapper.selectUserId
-- (ih_user_center is the user-centre team's database; this table stands in for it here)
CREATE DATABASE IF NOT EXISTS ih_user_center DEFAULT CHARACTER SET utf8mb4;

CREATE TABLE IF NOT EXISTS ih_user_center.uc_user_card_bind (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id      VARCHAR(64),
    patient_id   VARCHAR(64),
    patient_name VARCHAR(64),
    bind_status  INT,
    bind_time    DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_uc_user_card_bind_patient_id (patient_id)
);

-- chronic-community-team: chronic-disease measurements (one upload = one uuid), doctors' patient searches
CREATE TABLE IF NOT EXISTS chronic_patient_data (
    id            INT AUTO_INCREMENT PRIMARY KEY,
    create_time   DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time   DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    quota_time    DATETIME,
    quota_id      INT,
    quota_value   VARCHAR(32),
    quota_status  INT DEFAULT 0,
    set_status    INT DEFAULT 0,
    status        INT DEFAULT 1,
    app_code      VARCHAR(64),
    card_no       VARCHAR(64),
    patient_id    VARCHAR(64),
    patient_name  VARCHAR(64),
    patient_sex   INT,
    patient_age   INT,
    patient_phone VARCHAR(32),
    uuid          VARCHAR(64),
    KEY idx_chronic_patient_data_patient_id (patient_id),
    KEY idx_chronic_patient_data_uuid (uuid)
);

CREATE TABLE IF NOT EXISTS chronic_query_log (
    id          INT AUTO_INCREMENT PRIMARY KEY,
    doctor_id   BIGINT,
    app_code    VARCHAR(64),
    query_text  VARCHAR(128),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_chronic_query_log_doctor_id (doctor_id)
);

-- chronic-community-team: communities, their members (user_type 1 patient, 2 community manager), patients' doctor teams
CREATE TABLE IF NOT EXISTS community (
    id           INT AUTO_INCREMENT PRIMARY KEY,
    name         VARCHAR(128),
    hospital_id  VARCHAR(64),
    team_id      INT,
    app_code     VARCHAR(64),
    concat_phone VARCHAR(32),
    create_time  DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS user_community_relation (
    id           INT AUTO_INCREMENT PRIMARY KEY,
    community_id INT,
    patient_id   VARCHAR(64),
    user_id      VARCHAR(64),
    user_name    VARCHAR(64),
    user_type    TINYINT,
    create_time  DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_user_community_relation_community_id (community_id),
    KEY idx_user_community_relation_patient_id (patient_id)
);

CREATE TABLE IF NOT EXISTS patient_doctor_team (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id          VARCHAR(64),
    patient_id       VARCHAR(64),
    team_id          INT,
    team_name        VARCHAR(128),
    session_order_id VARCHAR(64),
    organ_id         INT,
    organ_code       VARCHAR(64),
    app_code         VARCHAR(64),
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_patient_doctor_team_patient_id (patient_id)
);

CREATE TABLE IF NOT EXISTS ps_patient (
    id           VARCHAR(64) PRIMARY KEY,
    patient_name VARCHAR(64),
    card_no      VARCHAR(64),
    phone        VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS history_doctor_search (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id         BIGINT,
    doctor_id       BIGINT,
    doctor_name     VARCHAR(64),
    head_portrait   VARCHAR(512),
    hospital_id     INT,
    hospital_name   VARCHAR(128),
    first_dept_id   INT,
    first_dept_name VARCHAR(128),
    second_dept_id  INT,
    second_dept_name VARCHAR(128),
    profession_code VARCHAR(64),
    profession      VARCHAR(64),
    create_time     DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_history_doctor_search_user_id (user_id)
);

-- servicepkg-orders
CREATE TABLE IF NOT EXISTS servicepkg_order (
    id                      BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_name         VARCHAR(255),
    servicepkg_id           BIGINT,
    servicepkg_category_id  BIGINT,
    servicepkg_category_name VARCHAR(255),
    label                   VARCHAR(255),
    description             VARCHAR(1024),
    image_url               VARCHAR(512),
    servicer_id             VARCHAR(64),
    servicer_name           VARCHAR(128),
    servicer_title          VARCHAR(128),
    hospital_id             VARCHAR(64),
    hospital_name           VARCHAR(255),
    servicer_image_url      VARCHAR(512),
    first_dept_id           VARCHAR(64),
    first_dept_name         VARCHAR(128),
    second_dept_id          VARCHAR(64),
    second_dept_name        VARCHAR(128),
    hospital_dept_id        VARCHAR(64),
    hospital_dept_name      VARCHAR(128),
    basic_amount            DECIMAL(12, 2),
    addition_ratio          DOUBLE,
    amount                  DECIMAL(12, 2),
    valid_period            INT,
    valid_period_unit       VARCHAR(16),
    need_medical_record     INT,
    medical_record_id       BIGINT,
    introduce               TEXT,
    user_id                 VARCHAR(64),
    patient_id              VARCHAR(64),
    patient_name            VARCHAR(128),
    patient_id_card         VARCHAR(64),
    patietn_card_no         VARCHAR(64),
    patietn_card_no_type    VARCHAR(64),
    patient_phone           VARCHAR(32),
    order_seq               VARCHAR(64),
    order_status            INT,
    pay_method              VARCHAR(64),
    deal_money              DECIMAL(12, 2),
    deal_seq                VARCHAR(64),
    pay_time                DATETIME,
    product_name            VARCHAR(128),
    merchant_name           VARCHAR(128),
    merchant_seq            VARCHAR(64),
    pay_bill_no             VARCHAR(64),
    refund_time             DATETIME,
    refund_money            DECIMAL(12, 2),
    refund_reason           VARCHAR(512),
    refund_bill_no          VARCHAR(64),
    status                  INT DEFAULT 1,
    refund_operator         INT,
    app_code                VARCHAR(64),
    servicepkg_bgp_url      VARCHAR(512),
    channel_code            VARCHAR(64),
    pay_bill_id             VARCHAR(64),
    refund_bill_id          VARCHAR(64),
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_servicepkg_order_seq (order_seq)
);

CREATE TABLE IF NOT EXISTS servicepkg_order_service_info (
    id                        BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_order_id       BIGINT,
    servicepkg_service_id     BIGINT,
    servicepkg_id             BIGINT,
    service_category_type     INT,
    service_category_name     VARCHAR(128),
    service_count             INT,
    service_count_unit        VARCHAR(16),
    consumption_service_count INT DEFAULT 0,
    period_time               INT,
    period_time_unit          VARCHAR(16),
    period_count              INT,
    period_count_unit         VARCHAR(16),
    `count`                   INT,
    unit                      VARCHAR(16),
    message_number            INT,
    title                     VARCHAR(255),
    url                       VARCHAR(512),
    servicepkg_service_name   VARCHAR(255),
    appointment_phone         VARCHAR(32),
    service_method            INT,
    need_medical_record       INT,
    precautions               VARCHAR(1024),
    patient_notice            VARCHAR(1024),
    am_work_time              VARCHAR(64),
    pm_work_time              VARCHAR(64),
    followup_plan_id          VARCHAR(64),
    followup_plan_name        VARCHAR(255),
    followup_order_id         VARCHAR(64),
    custom_service            VARCHAR(1024),
    status                    INT DEFAULT 1,
    create_time               DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_order_service_order_id (servicepkg_order_id)
);

CREATE TABLE IF NOT EXISTS service_pay_bill (
    id                VARCHAR(64) PRIMARY KEY,
    app_code          VARCHAR(64),
    status            INT,
    organ_name        VARCHAR(128),
    organ_id          VARCHAR(64),
    work_service_code VARCHAR(64),
    goods_info        VARCHAR(128),
    service_code      VARCHAR(255),
    apply_code        VARCHAR(64),
    pay_channel       VARCHAR(64),
    trade_time        DATETIME,
    trade_no          VARCHAR(64),
    out_trade_no      VARCHAR(64),
    deal_trade_no     VARCHAR(64),
    trade_status      VARCHAR(32),
    order_amount      DECIMAL(12, 2),
    deal_amount       DECIMAL(12, 2),
    refund_no         VARCHAR(64),
    refund_time       DATETIME,
    refund_amount     DECIMAL(12, 2)
);

CREATE TABLE IF NOT EXISTS service_merchant_config (
    x_id          VARCHAR(64) PRIMARY KEY,
    x_create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    x_update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    x_remark      VARCHAR(255),
    status        INT,
    merchant_seq  VARCHAR(64),
    app_code      VARCHAR(64),
    organ_name    VARCHAR(128),
    biz_sys_seq   VARCHAR(64),
    organ_id      VARCHAR(64),
    apply_id      VARCHAR(64),
    apply_key     VARCHAR(128),
    apply_name    VARCHAR(128)
);

CREATE TABLE IF NOT EXISTS offline_service_order (
    id                           BIGINT AUTO_INCREMENT PRIMARY KEY,
    appointment_seq              VARCHAR(64),
    servicepkg_service_order_id  BIGINT,
    servicepkg_order_id          BIGINT,
    service_type                 INT,
    service_type_name            VARCHAR(128),
    service_name                 VARCHAR(255),
    servicepkg_service_item_name VARCHAR(255),
    app_code                     VARCHAR(64),
    hospital_id                  VARCHAR(64),
    hospital_name                VARCHAR(255),
    servicer_id                  VARCHAR(64),
    servicer_name                VARCHAR(128),
    doctor_id                    VARCHAR(64),
    doctor_name                  VARCHAR(128),
    dept_id                      VARCHAR(64),
    dept_name                    VARCHAR(128),
    user_id                      VARCHAR(64),
    patient_id                   VARCHAR(64),
    patient_name                 VARCHAR(128),
    patient_id_card              VARCHAR(64),
    patient_appointment_phone    VARCHAR(32),
    medical_record_id            BIGINT,
    appointment_date             VARCHAR(32),
    appointment_time             VARCHAR(64),
    time_range_type              INT,
    appointment_method           INT,
    appointment_address          VARCHAR(512),
    appointment_status           INT,
    change_count                 INT,
    comment_status               INT,
    service_start_time           DATETIME,
    service_end_time             DATETIME,
    nursing_summary              TEXT,
    remark                       VARCHAR(1024),
    url                          VARCHAR(512),
    create_time                  DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time                  DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- area: ml-sleep
CREATE TABLE IF NOT EXISTS package_details (
    package_id    VARCHAR(64) PRIMARY KEY,
    package_name  VARCHAR(255),
    package_price VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS package_order_record (
    order_id             VARCHAR(64) PRIMARY KEY,
    create_time          DATETIME,
    doctor_id            VARCHAR(64),
    doctor_name          VARCHAR(64),
    patient_relation     VARCHAR(32),
    pay_amount           VARCHAR(32),
    status               INT,
    pay_phone_number     VARCHAR(32),
    project_number       VARCHAR(64),
    patient_cerd_no      VARCHAR(32),
    patient_name         VARCHAR(64),
    patient_phone_number VARCHAR(32),
    patient_age          INT,
    patient_sex          INT,
    pay_time             DATETIME,
    deal_seq             VARCHAR(64),
    pay_bill_no          VARCHAR(64),
    KEY idx_package_order_pay_phone (pay_phone_number)
);

CREATE TABLE IF NOT EXISTS package_order_detail (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_id      VARCHAR(64),
    package_id    VARCHAR(64),
    package_name  VARCHAR(255),
    package_price VARCHAR(32),
    create_time   DATETIME,
    update_time   DATETIME,
    KEY idx_package_order_detail_order (order_id)
);

CREATE TABLE IF NOT EXISTS package_order_report (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_id    VARCHAR(64),
    pdf_name    VARCHAR(255),
    pdf_url     VARCHAR(512),
    create_time DATETIME,
    update_time DATETIME,
    KEY idx_package_order_report_order (order_id)
);

CREATE TABLE IF NOT EXISTS sleep_center_order (
    order_no     VARCHAR(64) PRIMARY KEY,
    phone_number VARCHAR(32),
    order_status VARCHAR(8),
    order_amount VARCHAR(32),
    order_name   VARCHAR(255),
    create_time  DATETIME,
    update_time  DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- servicepkgs
CREATE TABLE IF NOT EXISTS servicepkg_info (
    id                        BIGINT AUTO_INCREMENT PRIMARY KEY,
    name                      VARCHAR(255),
    servicepkg_category_id    BIGINT,
    servicepkg_category_name  VARCHAR(255),
    label                     VARCHAR(255),
    description               VARCHAR(1024),
    card_image_url            VARCHAR(512),
    image_url                 VARCHAR(512),
    servicer_id               VARCHAR(64),
    servicer_name             VARCHAR(128),
    servicer_title            VARCHAR(128),
    servicer_image_url        VARCHAR(512),
    first_dept_id             VARCHAR(64),
    first_dept_name           VARCHAR(128),
    second_dept_id            VARCHAR(64),
    second_dept_name          VARCHAR(128),
    hospital_dept_id          VARCHAR(64),
    hospital_dept_name        VARCHAR(128),
    hospital_id               VARCHAR(64),
    hospital_name             VARCHAR(255),
    basic_amount              DECIMAL(12, 2),
    addition_ratio            DOUBLE,
    amount                    DECIMAL(12, 2),
    valid_period              INT,
    valid_period_unit         VARCHAR(16),
    need_medical_record       INT,
    servicepkg_status         INT,
    status                    INT,
    introduce                 TEXT,
    app_code                  VARCHAR(64),
    servicepkg_bgp_url        VARCHAR(512),
    create_time               DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_servicepkg_info_app_code_name (app_code, name)
);

CREATE TABLE IF NOT EXISTS servicepkg_service (
    id                      BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_id           BIGINT,
    service_category_type   INT,
    service_category_name   VARCHAR(128),
    service_count           INT,
    service_count_unit      VARCHAR(16),
    period_time             INT,
    period_time_unit        VARCHAR(16),
    period_count            INT,
    period_count_unit       VARCHAR(16),
    `count`                 INT,
    unit                    VARCHAR(16),
    message_number          INT,
    title                   VARCHAR(255),
    url                     VARCHAR(512),
    servicepkg_service_name VARCHAR(255),
    appointment_phone       VARCHAR(32),
    service_method          INT,
    need_medical_record     INT,
    precautions             VARCHAR(1024),
    patient_notice          VARCHAR(1024),
    am_work_time            VARCHAR(64),
    pm_work_time            VARCHAR(64),
    followup_plan_id        VARCHAR(64),
    followup_plan_name      VARCHAR(255),
    service_id              VARCHAR(64),
    custom_service          VARCHAR(1024),
    create_time             DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_servicepkg_service_servicepkg_id (servicepkg_id)
);

CREATE TABLE IF NOT EXISTS servicepkg_category (
    id                       BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_category_name VARCHAR(255),
    app_code                 VARCHAR(64),
    status                   INT
);

CREATE TABLE IF NOT EXISTS servicepkg_service_category (
    id                    BIGINT AUTO_INCREMENT PRIMARY KEY,
    service_category_type INT,
    service_category_name VARCHAR(128),
    app_code              VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS servicepkg_comment (
    id                          BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_service_order_id BIGINT,
    service_use_record_id       BIGINT,
    servicepkg_id               BIGINT,
    user_id                     VARCHAR(64),
    patient_id                  VARCHAR(64),
    patient_name                VARCHAR(128),
    app_code                    VARCHAR(64),
    comment_tag                 VARCHAR(255),
    comment_content             VARCHAR(1024),
    comment_star                INT,
    create_time                 DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_servicepkg_comment_servicepkg_id (servicepkg_id)
);

CREATE TABLE IF NOT EXISTS servicepkg_service_schedule (
    id                    BIGINT AUTO_INCREMENT PRIMARY KEY,
    servicepkg_service_id BIGINT,
    schedule_date         DATE,
    time_range_type       INT,
    available_count       INT,
    KEY idx_schedule_service_date (servicepkg_service_id, schedule_date)
);

-- area: addresses-offline
CREATE TABLE IF NOT EXISTS offline_service_order_doctor_relation (
    id                       BIGINT AUTO_INCREMENT PRIMARY KEY,
    offline_service_order_id BIGINT,
    doctor_id                VARCHAR(64),
    doctor_name              VARCHAR(128),
    doctor_portrait          VARCHAR(512),
    doctor_title             VARCHAR(128),
    hospital_dept_id         VARCHAR(64),
    hospital_dept_name       VARCHAR(128),
    hospital_id              VARCHAR(64),
    hospital_name            VARCHAR(255),
    app_code                 VARCHAR(64),
    create_time              DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_offline_doctor (doctor_id),
    KEY idx_offline_order (offline_service_order_id)
);

-- merchant codes of the pay sync (HealthpayInitSyn, area followup; read by the package-order flow)
CREATE TABLE IF NOT EXISTS inquiry_mch_code (
    id          BIGINT PRIMARY KEY,
    app_code    VARCHAR(64),
    hospital_id VARCHAR(64)
);
