/*
 * Stores and updates patients' addresses and runs place searches against an external HTTP search
 * service. Most methods hand their argument straight to AddressInfoMapper and return its result.
 * updateDefaultAddress finds a patient's current default addresses and rewrites their status one
 * row at a time. searchLocation builds a query string from the request and the configured key,
 * then fetches it with the RestTemplate declared here. It parses the JSON body with fastjson and
 * copies each returned point into a new result object. The key is masked before the parameters
 * reach the log.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.AddressInfoEntity;
import com.tormeria.health.management.server.mapper.AddressInfoMapper;
import com.tormeria.health.management.server.service.AddressService;
import com.tormeria.health.management.server.vo.GetAddressListVo;
import com.tormeria.health.management.server.vo.JsonResult;
import com.tormeria.health.management.server.vo.SearchLocalReqVo;
import com.tormeria.health.management.server.vo.SearchLocaltionResVo;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestTemplate;

@Service
public class AddressServiceImpl implements AddressService {

    private static final Logger log = LoggerFactory.getLogger(AddressServiceImpl.class);

    @Autowired
    private AddressInfoMapper addressInfoMapper;

    @Autowired
    private ProjProperties projProperties;

    @Autowired
    private RestTemplate restTemplate;

    private static final String SERVCODE = "yyy";

    /**
     * Declares a plain RestTemplate bean for the Spring context; the autowired restTemplate field
     * above is filled by type, and searchLocation sends its requests through it.
     */
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }


    @Override
    public int deleteByPrimaryKey(Long id) {
        return addressInfoMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int insertSelective(AddressInfoEntity record) {
        return addressInfoMapper.insertSelective(record);
    }

    @Override
    public AddressInfoEntity selectByPrimaryKey(Long id) {
        return addressInfoMapper.selectByPrimaryKey(id);
    }

    @Override
    public int updateByPrimaryKeySelective(AddressInfoEntity record) {
        return addressInfoMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public List<AddressInfoEntity> getAddressListByPatientId(GetAddressListVo getAddressListVo) {

        return addressInfoMapper.getAddressListByPatientId(getAddressListVo);
    }

    /**
     * Only appCode, hospitalId and patientId of the argument are read; they form the lookup key,
     * and the entity's own id and other fields play no part here.
     */
    @Override
    public int updateDefaultAddress(AddressInfoEntity addressInfoEntity) {
        GetAddressListVo getAddressListVo = new GetAddressListVo();
        getAddressListVo.setAppCode(addressInfoEntity.getAppCode());
        getAddressListVo.setHospitalId(addressInfoEntity.getHospitalId());
        getAddressListVo.setPatientId(addressInfoEntity.getPatientId());
        List<AddressInfoEntity> addressInfoEntityList = addressInfoMapper.getDefAddressListByPatientId(getAddressListVo);
        // A null list is skipped; an empty list simply updates nothing.
        if(null != addressInfoEntityList){
            addressInfoEntityList.forEach(addressInfo -> {
                addressInfo.setAddressStatus(1);
                // Each address is written back separately with addressStatus 1, so three current
                // defaults cost three update statements.
                addressInfoMapper.updateByPrimaryKeySelective(addressInfo);
            });
        }
        // The result is 1 whatever the number of rows touched, including none.
        return 1;
    }

    @Override
    public List<SearchLocaltionResVo> searchLocation(SearchLocalReqVo searchLocalReqVo) {
        // 请求的地点搜索url
        String url = projProperties.getSearchUrl();
        String params;
        // 医药云的参数
        if ("yyy".equals(searchLocalReqVo.getServCode())) {
            // MessageFormat fills {0}..{5} by position, so the argument order below must match the
            // placeholder order.
            params = "?keywords={0}&output={1}&offset={2}&page={3}&key={4}&extensions={5}";
            // Keywords are URL-encoded first because the finished string goes to URI.create, which
            // rejects raw characters such as spaces. A null keyword stays null, and MessageFormat
            // prints it as the text null.
            params = MessageFormat.format(params, encodeParam(searchLocalReqVo.getKeywords()), "JSON",
                searchLocalReqVo.getOffset(), searchLocalReqVo.getPage(),
                projProperties.getKey(), "all");
            log.info("医药云搜索地址参数params: " + maskKey(params));
        } else {
            // 非医药云的的参数
            params = "?keywords={0}&city={1}&output={2}&offset={3}&page={4}&key={5}&extensions={6}&citylimit={7}";
            // This form adds a fixed city value and citylimit, and the Boolean true is printed as
            // true.
            params = MessageFormat.format(params, encodeParam(searchLocalReqVo.getKeywords()), "610200",
                "JSON", searchLocalReqVo.getOffset(),
                searchLocalReqVo.getPage(), projProperties.getKey(), "all", true);
            log.info("非医药云搜索位置参数params: " + maskKey(params));
        }
        // Passing a URI rather than a String stops RestTemplate from expanding or encoding the URL
        // again, so the already-encoded keywords are sent unchanged.
        String resultStr = restTemplate.getForObject(URI.create(url + params), String.class);
        log.info("resultStr:{}", resultStr);
        JsonResult jsonResult = JSON.parseObject(resultStr, JsonResult.class);
        log.info("resquestResult:{}", jsonResult);
        // getPois yields the list of points parsed from the body, which may be null or empty.
        List<SearchLocaltionResVo> poisList = jsonResult.getPois();
        List<SearchLocaltionResVo> searchLocaltionResVoList = new ArrayList<>();
        // A null or empty list gives a fresh empty list, so callers never receive null from here.
        if (CollectionUtils.isEmpty(poisList)) {
            return new ArrayList<>();
        }
        for (SearchLocaltionResVo pois : poisList) {
            SearchLocaltionResVo searchLocaltionResVo = new SearchLocaltionResVo();
            // copyProperties makes a shallow copy of each matching getter/setter pair into a new
            // object.
            BeanUtils.copyProperties(pois, searchLocaltionResVo);
            searchLocaltionResVoList.add(searchLocaltionResVo);
        }
        return searchLocaltionResVoList;
    }

    /**
     * 对查询参数进行URL编码
     */
    private String encodeParam(String value) {
        try {
            // UTF-8 is always available on the JVM, so the catch below only turns the checked
            // exception into an unchecked one.
            return value == null ? null : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 日志中隐藏接口key
     */
    private String maskKey(String params) {
        String key = projProperties.getKey();
        // With key abc, "...&key=abc&..." is logged as "...&key=***&...". A null or empty key
        // leaves the text unchanged, because replacing an empty string would insert *** between
        // every character.
        return key == null || key.isEmpty() ? params : params.replace(key, "***");
    }

    @Override
    public List<AddressInfoEntity> selectByAddressIds(List<Long> addressIdList) {
        return addressInfoMapper.selectByAddressIds(addressIdList);
    }

}
