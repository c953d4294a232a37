package com.tormeria.health.management.server.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.health.management.server.entity.CommunityEntity;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.vo.CommunityVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 *  社群列表
 *
 */
@Mapper
public interface CommunityMapper extends BaseMapper<CommunityEntity> {

    /**
     * BaseMapper already supplies insert, selectById and updateById. These three are separate
     * statements bound to the mapper XML by method name, so renaming one breaks that link.
     */
    int insertSelective(CommunityEntity record);

    /**
     * No row gives null. More than one row makes MyBatis throw.
     */
    CommunityEntity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CommunityEntity record);


    /**
     *  获取社群详情
     * @param communityId 社群id
     * @return CommunityVO
     */
    CommunityVO selectCommunity(@Param("communityId") Integer communityId);

    /**
     * 分页查询社群列表
     * @param communityName 社群
     * @return list vo
     */
    List<CommunityVO> listCommunity(@Param("communityName") String communityName);

    /**
     * 通过名字查询社群
     * @param name name
     * @param hospitalId hospitalId
     * @return vo
     */
    CommunityEntity listCommunityByName(@Param("name") String name,@Param("hospitalId") String hospitalId);

    /**
     * 获取所有社群经理
     * @return list protrait
     */
    List<CommunityVO> getCommunityManager();

    /**
     * Takes no filter. Returns an empty list, not null, when there are no rows.
     */
    List<CommunityVO> getCommunityPatient();

    /**
     *  获取当前社群的所有成员
     * @param id 社群id
     * @return 社群成员
     */
    List<ImGroupUser> listCommunityUser(@Param("communityId") Integer id);

    /**
     *  获取当前患者的社群
     * @param id 患者id
     * @return 社群实体
     */
    CommunityEntity selectCommunityWithPatient(String id);
}
