/*
 * Persistence service for SessionGroupUser rows, with one extra lookup by patient and doctor id.
 */
package com.tormeria.health.management.server.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;

import java.util.List;

public interface SessionGroupUserService extends IService<SessionGroupUser> {

    /**
     * Returns SessionGroupUserEntity, not the managed SessionGroupUser type.
     */
    List<SessionGroupUserEntity> findAllByPatientIdAndDoctorId(String patientId, String doctorId);
}
