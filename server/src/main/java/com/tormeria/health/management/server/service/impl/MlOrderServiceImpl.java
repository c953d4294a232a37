/*
 * Handles orders for paid service packages, from price lookup through payment to report files and
 * export. createPayOrder checks the patient through the card service and checks that the pay
 * amount equals the sum of the chosen package prices. It then stores an order record with status 0
 * and one detail row per package, all under a snowflake-generated order id. orderToPay builds and
 * signs a payment request from that stored record, and orderNotify later finds the record through
 * the returned out-trade number and sets status 1. The remaining methods read the same record,
 * detail and report tables through the mappers for lists, detail views, PDF rows and an Excel
 * export.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.card.common.vo.CardDetailsInfoReqVO;
import com.tormeria.card.common.vo.CardDetailsInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.ServiceMerchantConfigEntity;
import com.tormeria.health.management.server.mapper.PackageDetailsMapper;
import com.tormeria.health.management.server.mapper.PackageOrderDetailMapper;
import com.tormeria.health.management.server.mapper.PackageOrderRecordMapper;
import com.tormeria.health.management.server.mapper.PackageOrderReportMapper;
import com.tormeria.health.management.server.mapper.ServiceMerchantConfigMapper;
import com.tormeria.health.management.server.service.MlOrderService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.util.ExcelUtils;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.util.SignUtil;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.RequestCreateOrderVo;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ml.CreateOrderVoReq;
import com.tormeria.health.management.server.vo.ml.DeletePdfReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListRes;
import com.tormeria.health.management.server.vo.ml.GetOrderListResItem;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialReq;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialRes;
import com.tormeria.health.management.server.vo.ml.OrdePayReq;
import com.tormeria.health.management.server.vo.ml.OrderDetialItem;
import com.tormeria.health.management.server.vo.ml.OrderExportExcel;
import com.tormeria.health.management.server.vo.ml.QueryOrderVoRes;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersReq;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersRes;
import com.tormeria.health.management.server.vo.ml.UpdatePdfReq;
import com.tormeria.health.management.server.vo.ml.model.PackageEntity;
import com.tormeria.health.management.server.vo.ml.model.PackageOrderDetailEntity;
import com.tormeria.health.management.server.vo.ml.model.PackageOrderRecordEntity;
import com.tormeria.health.management.server.vo.ml.model.PackageReportEntity;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose shared state is its injected mappers and collaborators; no per-order
 * data is held between calls.
 */
@Service
public class MlOrderServiceImpl implements MlOrderService {
    private static final Logger log = LoggerFactory.getLogger(MlOrderServiceImpl.class);
    @Autowired
    HttpServletResponse response;
    @Autowired
    ProjProperties projProperties;
    @Autowired
    private RemoteCallService remoteCallService;
    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;
    @Autowired
    private PackageOrderDetailMapper packageOrderDetailMapper;
    @Autowired
    private PackageOrderRecordMapper packageOrderRecordMapper;
    @Autowired
    private PackageDetailsMapper packageDetailsMapper;
    @Autowired
    private ServiceMerchantConfigMapper serviceMerchantConfigMapper;

    /**
     * Mapper for the PDF report rows tied to an order id, used by the detail view, upload and
     * delete.
     */
    @Autowired
    PackageOrderReportMapper packageOrderReportMapper;

    @Override
    public QueryOrderVoRes queryPayPackage() {
        QueryOrderVoRes queryOrderVoRes = new QueryOrderVoRes();
        List<PackageEntity> item = packageDetailsMapper.getList();
        queryOrderVoRes.setItem(item);
        return queryOrderVoRes;
    }
    /**
     * 创建脑卒中缴费订单
     */
    @Override
    public String createPayOrder(CreateOrderVoReq createOrderVoReq) {
        // 查询患者卡信息
        CardDetailsInfoReqVO cardDetailsInfoReqVO = new CardDetailsInfoReqVO();
        // getCardDetail returns null both when the card service has no data and when the call
        // throws, so either case yields this message string in place of an order id.
        cardDetailsInfoReqVO.setCardId(createOrderVoReq.getCardId());
        CardDetailsInfoRespVO cardDetailsInfoRespVO = this.getCardDetail(cardDetailsInfoReqVO);
        if (null == cardDetailsInfoRespVO){
            return "未查到患者信息";
        }
        // 支付金额须与所选套餐价格之和一致
        Map<String, String> packagePrices = new HashMap<>();
        // Maps package id to its price string; if getList returns the same id twice, the later put
        // overwrites the earlier price.
        packageDetailsMapper.getList().forEach(item -> packagePrices.put(item.getPackageId(), item.getPackagePrice()));
        BigDecimal packagesAmount = BigDecimal.ZERO;
        // Each requested item adds its package's price, so a package listed twice is charged
        // twice; with prices "99.00" and "50" the total is 149.00, and a payAmount of "149" passes
        // because compareTo ignores scale where equals would not.
        for (OrderDetialItem item : createOrderVoReq.getOrderDetials()) {
            String packagePrice = packagePrices.get(item.getPackageId());
            if (null == packagePrice) {
                return "套餐不存在";
            }
            packagesAmount = packagesAmount.add(new BigDecimal(packagePrice));
        }
        // An empty detail list leaves the total at zero, so it passes only when the pay amount is
        // also zero.
        if (0 != packagesAmount.compareTo(new BigDecimal(createOrderVoReq.getPayAmount()))) {
            return "支付金额与套餐价格不符";
        }
        // 生成主键
        long sysAppointmnetId = snowflakeIdWorker.nextId();
        PackageOrderRecordEntity orderRecordEntity = buildCreatePayOrderReq(createOrderVoReq, cardDetailsInfoRespVO, String.valueOf(sysAppointmnetId));
        // The record row is written before the detail rows, which need its order id.
        packageOrderRecordMapper.insertSelective(orderRecordEntity);
        // 插入并获取订单主键
        String orderId = buildAndInsertCreatePayOrderDetailReq(createOrderVoReq.getOrderDetials(), orderRecordEntity.getOrderId());
        return orderId;
    }
    /**
     * 创建支付订单
     */
    @Override
    public BaseResponse<String> orderToPay(OrdePayReq servicepkgInfoOrderPayReqVo) {
        // 校验该订单主键是否存在
        PackageOrderRecordEntity packageOrderRecordEntity = packageOrderRecordMapper.selectByPrimaryKey(servicepkgInfoOrderPayReqVo.getOrderId());
        if (null == packageOrderRecordEntity){
            return BaseResponse.error("没有此订单记录");
        }
        // 调用支付接口
        RequestCreateOrderVo requestCreateOrderVo = new RequestCreateOrderVo();
        requestCreateOrderVo.setUserSign(servicepkgInfoOrderPayReqVo.getOpenId());//微信openId
        requestCreateOrderVo.setPayType(servicepkgInfoOrderPayReqVo.getPayType());
        requestCreateOrderVo.setPayChannel(servicepkgInfoOrderPayReqVo.getPayMethod());
        // The stored order id is sent as the out-trade number; orderNotify uses it to find this
        // record again.
        requestCreateOrderVo.setOutTradeNo(packageOrderRecordEntity.getOrderId());
        requestCreateOrderVo.setProductInfo("脉流");//商品简单描述
        requestCreateOrderVo.setServiceCode("NDEFY-ML");
        // Both amounts come from the stored record rather than the request, so the charge is the
        // amount checked when the order was created.
        requestCreateOrderVo.setTotalAmount(new BigDecimal(packageOrderRecordEntity.getPayAmount()));
        requestCreateOrderVo.setActuallyAmount(new BigDecimal(packageOrderRecordEntity.getPayAmount()));
        String organId = "79";
        // The merchant config row supplies the merchant sequence, sent as both apply and merchant
        // code, and the key used for signing.
        ServiceMerchantConfigEntity serviceMerchantConfig = serviceMerchantConfigMapper.selectConfig(organId);
        requestCreateOrderVo.setNonceStr(SignUtil.getNonceStr());
        requestCreateOrderVo.setPayNotifyUrl(projProperties.getMlPayNotifyUrl());
        requestCreateOrderVo.setApplyCode(serviceMerchantConfig.getMerchantSeq());
        requestCreateOrderVo.setMchCode(serviceMerchantConfig.getMerchantSeq());
        // 请求参数加签
        Map<String, String> keyAndValue = SignUtil.getKeyAndValue(requestCreateOrderVo);
        String sign = SignUtil.createSign(keyAndValue, serviceMerchantConfig.getApplyKey());
        requestCreateOrderVo.setSign(sign);
        BaseResponse baseResponse = remoteCallService.payCreateOrder(requestCreateOrderVo);
        // A null response or null data is reported as a failed order; otherwise the data's
        // toString is passed back as the success payload.
        if (null == baseResponse || null == baseResponse.getData()){
            return BaseResponse.error("支付下单失败");
        }
        return BaseResponse.success(baseResponse.getData().toString());
    }
    /**
     * 支付回调修改订单状态
     */
    @Override
    public void orderNotify(ResponseNotifyRestVo payNotifyReqVO) {
        log.info("支付回调入参:{}", JSON.toJSONString(payNotifyReqVO));
        // 查询该订单记录
        PackageOrderRecordEntity packageOrderRecordEntity = packageOrderRecordMapper.selectByPrimaryKey(payNotifyReqVO.getOutTradeNo());
        if (null == packageOrderRecordEntity){
            return ;
        }
        // 更新订单状态
        packageOrderRecordEntity.setStatus(1);
        packageOrderRecordEntity.setPayTime(new Date());
        packageOrderRecordEntity.setDealSeq(payNotifyReqVO.getDealTradeNo());
        packageOrderRecordEntity.setPayBillNo(payNotifyReqVO.getTradeNo());
        // Persists the record changed above through updateOrderRecord.
        packageOrderRecordMapper.updateOrderRecord(packageOrderRecordEntity);
    }
    /**
     * 查询脑卒中缴费记录列表
     */
    @Override
    public BaseResponse<List<QueryOutPatientOrdersRes>> queryOutPatientOrders(QueryOutPatientOrdersReq queryOutPatientOrdersReq) {
        List<QueryOutPatientOrdersRes> list = new ArrayList<>();
        try {
            // 调用查询接口
            List<PackageOrderRecordEntity> packageOrderRecordEntityList = packageOrderRecordMapper.getMyRegistrationList(queryOutPatientOrdersReq);
            if (packageOrderRecordEntityList.size() <=0){
                return BaseResponse.error("您暂无购买记录！");
            }
            //复制包装参数
            for (PackageOrderRecordEntity packageOrderRecordEntity : packageOrderRecordEntityList) {
                QueryOutPatientOrdersRes queryOutPatientOrdersRes = new QueryOutPatientOrdersRes();
                // copyProperties copies only properties whose names and types match between entity
                // and response; others stay unset.
                BeanUtils.copyProperties(packageOrderRecordEntity,queryOutPatientOrdersRes);
                list.add(queryOutPatientOrdersRes);
            }
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(list);
    }
    /**
     * 根据主键id查询脑卒中缴费记录详情
     */
    @Override
    public BaseResponse<GetOutPatientOrderDetialRes> getOutPatientOrderDetial(GetOutPatientOrderDetialReq getOutPatientOrderDetial) {
        // 校验是否存在该条记录
        PackageOrderRecordEntity packageOrderRecordEntity = packageOrderRecordMapper.selectByPrimaryKey(getOutPatientOrderDetial.getOrderId());
        if (null == packageOrderRecordEntity){
            return BaseResponse.error("没有此订单记录");
        }
        //主要数据
        GetOutPatientOrderDetialRes getOutPatientOrderDetialRes = new GetOutPatientOrderDetialRes();
        BeanUtils.copyProperties(packageOrderRecordEntity,getOutPatientOrderDetialRes);
        List<PackageOrderDetailEntity> OrderDetials = packageOrderDetailMapper.selectOrderDetail(packageOrderRecordEntity.getOrderId());
        List<OrderDetialItem> OrderDetialItems = new ArrayList<>();
        //遍历数据
        for (PackageOrderDetailEntity packageOrderDetailEntity : OrderDetials) {
            OrderDetialItem orderDetialItem = new OrderDetialItem();
            BeanUtils.copyProperties(packageOrderDetailEntity,orderDetialItem);
            OrderDetialItems.add(orderDetialItem);
        }
        getOutPatientOrderDetialRes.setOrderDetials(OrderDetialItems);
        List<PackageReportEntity> packageReportEntities = packageOrderReportMapper.selectOrderPdf(packageOrderRecordEntity.getOrderId());
        getOutPatientOrderDetialRes.setPdf(packageReportEntities);
        return BaseResponse.success(getOutPatientOrderDetialRes);
    }
    /**
     * 分页查询脑卒中缴费记录列表
     */
    @Override
    public BaseResponse<GetOrderListRes> getOrderList(GetOrderListReq getOutPatientOrderDetial) {
        GetOrderListRes getOrderListRes = new GetOrderListRes();
        try {
            // 调用查询接口，分页查询患者脉流数据
            PageHelper.startPage(getOutPatientOrderDetial.getPageNum(), getOutPatientOrderDetial.getPageSize());
            Page<PackageOrderRecordEntity> packageOrderRecordEntityList = packageOrderRecordMapper.selectPageByOrderRecordReqVo(getOutPatientOrderDetial);
            // A page past the last one also comes back empty and is reported with a total of 0,
            // even when matching rows exist.
            if (packageOrderRecordEntityList.size() <=0){
                getOrderListRes.setTotal(0L);
                return BaseResponse.success(getOrderListRes);
            }
            List<GetOrderListResItem> items = new ArrayList<>();
            for (PackageOrderRecordEntity packageOrderRecordEntity : packageOrderRecordEntityList) {
                GetOrderListResItem getOrderListResItem = new GetOrderListResItem();
                BeanUtils.copyProperties(packageOrderRecordEntity,getOrderListResItem);
                items.add(getOrderListResItem);
            }
            getOrderListRes.setItems(items);
            // The total comes from a separate getCount query run with the same request, not from
            // the Page result.
            getOrderListRes.setTotal(packageOrderRecordMapper.getCount(getOutPatientOrderDetial));
        } catch (Exception e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(getOrderListRes);
    }
    /**
     * 上传PDF
     */
    @Override
    public String uploadPdf(UpdatePdfReq updatePdfReq) {
        try {
            PackageReportEntity  packageReportEntity = new PackageReportEntity();
            // Fields of the request are copied by name onto a new report row, and both timestamps
            // are set to now before insertion.
            BeanUtils.copyProperties(updatePdfReq,packageReportEntity);
            packageReportEntity.setCreateTime(new Date());
            packageReportEntity.setUpdateTime(new Date());
            packageOrderReportMapper.insertpdf(packageReportEntity);
            return "上传成功";
        } catch (Exception e) {
            // Failures are returned as a message string carrying the exception text, not thrown.
            return "上传失败；错误信息："+e.getMessage();
        }
    }
    /**
     * 删除PDF
     */
    @Override
    public String deletePdf(DeletePdfReq deletePdfReq) {
        try {
            // The delete criteria come entirely from the request object passed to the mapper.
            packageOrderReportMapper.deletePdf(deletePdfReq);
            return "删除成功";
        } catch (Exception e) {
            return "删除失败；错误信息："+e.getMessage();
        }
    }
    /**
     * 导出脑卒中服务订单
     */
    @Override
    public void dowOrderList(GetOrderListReq getOrderListReq, HttpServletResponse response) throws IOException {
        // 调用查询接口，分页查询患者脉流数据
        PageHelper.startPage(getOrderListReq.getPageNum(), getOrderListReq.getPageSize());
        List<PackageOrderRecordEntity> packageOrderRecordEntityList = packageOrderRecordMapper.selectPageByOrderRecordReqVo(getOrderListReq);
        List<OrderExportExcel> list = packageOrderRecordEntityList.stream().map(item -> {
            OrderExportExcel orderExportExcel = new OrderExportExcel();
            BeanUtils.copyProperties(item, orderExportExcel);
            // Pay time is turned into text with DateUtils; every other exported column comes from
            // the property copy above.
            orderExportExcel.setPayTime(DateUtils.dateToFullString(item.getPayTime()));
            return orderExportExcel;
        }).collect(Collectors.toList());
        // Writes the workbook to the response passed in as a parameter.
        ExcelUtils.exportExcel(list, "脑卒中服务订单", "脑卒中服务订单", OrderExportExcel.class , "脑卒中服务订单", true, response);
    }

    /**
     * Posts the request as JSON to the card service URL and parses the reply into a BaseResponse.
     * Its data is then re-serialized and parsed into CardDetailsInfoRespVO, because fastjson
     * leaves the generic data as a JSON object. Null data, or any exception during the call,
     * parsing or casting, ends with null.
     */
    public CardDetailsInfoRespVO getCardDetail(CardDetailsInfoReqVO cardDetailsInfoReqVO) {
        try {
            String body = HttpKit.jsonPost(projProperties.getCardServiceUrl(), JSON.toJSONString(cardDetailsInfoReqVO));
            BaseResponse baseResponse = (BaseResponse) JSONObject.toJavaObject(JSONObject.parseObject(body), BaseResponse.class);
            log.info("【卡类型名称查询】buildPayItemDatasRespVO -> 返回baseResponse："+baseResponse);
            if(null == baseResponse.getData()) {
                log.error("【卡类型名称查询】 buildPayItemDatasRespVO -> cardService请求数据异常");
                return null;
            }
            CardDetailsInfoRespVO cardDetailsInfoRespVO  = (CardDetailsInfoRespVO)JSONObject.parseObject(JSONObject.toJSONString(baseResponse.getData()), CardDetailsInfoRespVO.class);
            log.info("【卡类型名称查询】buildPayItemDatasRespVO -> "+cardDetailsInfoRespVO );
            return cardDetailsInfoRespVO;
        } catch (Exception e) {
            log.error("【卡类型名称查询】buildPayItemDatasRespVO -> cardService请求出错",e);
            return null;
        }
    }
    /**
     * Order fields come from the request; patient identity, name, phone, age and sex come from the
     * card-service reply. Age is computed from the credential number by IdCardUtil, and status
     * starts at 0 until the payment callback sets it to 1.
     */
    private PackageOrderRecordEntity buildCreatePayOrderReq(CreateOrderVoReq createOrderVoReq,CardDetailsInfoRespVO cardDetail,String orderId) {
        PackageOrderRecordEntity orderRecordEntity = new PackageOrderRecordEntity();
        orderRecordEntity.setOrderId(orderId);
        orderRecordEntity.setCreateTime(new Date());
        orderRecordEntity.setDoctorId(createOrderVoReq.getDoctorId());
        orderRecordEntity.setDoctorName(createOrderVoReq.getDoctorName());
        orderRecordEntity.setPatientRelation(createOrderVoReq.getPatientRelation());
        orderRecordEntity.setPayAmount(createOrderVoReq.getPayAmount());
        orderRecordEntity.setStatus(0);
        orderRecordEntity.setPayPhoneNumber(createOrderVoReq.getPayPhoneNumber());
        orderRecordEntity.setProjectNumber(createOrderVoReq.getProjectNumber());
        orderRecordEntity.setPatientCerdNo(cardDetail.getCredNo());
        orderRecordEntity.setPatientName(cardDetail.getPatientName());
        orderRecordEntity.setPatientPhoneNumber(cardDetail.getTel());
        orderRecordEntity.setPatientAge(IdCardUtil.getAgeByIdCard(cardDetail.getCredNo()));
        orderRecordEntity.setPatientSex(cardDetail.getGender().shortValue());
        return orderRecordEntity;
    }
    /**
     * Inserts one detail row per item, each with the order id and current timestamps. The first
     * exception stops the loop, is logged and returns null, and rows inserted before it stay as
     * written.
     */
    private String buildAndInsertCreatePayOrderDetailReq(List<OrderDetialItem> orderDetials, String orderId) {
        try {
            for (OrderDetialItem item : orderDetials) {
                PackageOrderDetailEntity packageOrderDetailEntity = new PackageOrderDetailEntity();
                BeanUtils.copyProperties(item, packageOrderDetailEntity);
                packageOrderDetailEntity.setCreateTime(new Date());
                packageOrderDetailEntity.setOrderId(orderId);
                packageOrderDetailEntity.setUpdateTime(new Date());
                packageOrderDetailMapper.insertOrderDetail(packageOrderDetailEntity);
            }
            return orderId;
        } catch (Exception e) {
            log.info("插入订单详情异常{}", e);
            return null;
        }
    }
}
