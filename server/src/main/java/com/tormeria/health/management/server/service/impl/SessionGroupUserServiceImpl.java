/*
 * Thin MyBatis-Plus service for IM session members whose only custom query passes both ids
 * straight to the mapper, whose SQL decides how they match.
 */
package com.tormeria.health.management.server.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionGroupUserEntity;
import com.tormeria.health.management.server.mapper.SessionGroupUserMapper;
import com.tormeria.health.management.server.service.SessionGroupUserService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * im会话成员
 */
@Service
public class SessionGroupUserServiceImpl extends ServiceImpl<SessionGroupUserMapper, SessionGroupUser> implements SessionGroupUserService {

    @Override
    public List<SessionGroupUserEntity> findAllByPatientIdAndDoctorId(String patientId, String doctorId) {
        // Returns the mapper's SessionGroupUserEntity rows, not the SessionGroupUser entity the
        // base service manages.
        return baseMapper.findAllByPatientIdAndDoctorId(patientId, doctorId);
    }
}
