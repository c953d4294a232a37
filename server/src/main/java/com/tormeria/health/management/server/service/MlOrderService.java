package com.tormeria.health.management.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.ResponseNotifyRestVo;
import com.tormeria.health.management.server.vo.ml.CreateOrderVoReq;
import com.tormeria.health.management.server.vo.ml.DeletePdfReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListReq;
import com.tormeria.health.management.server.vo.ml.GetOrderListRes;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialReq;
import com.tormeria.health.management.server.vo.ml.GetOutPatientOrderDetialRes;
import com.tormeria.health.management.server.vo.ml.OrdePayReq;
import com.tormeria.health.management.server.vo.ml.QueryOrderVoRes;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersReq;
import com.tormeria.health.management.server.vo.ml.QueryOutPatientOrdersRes;
import com.tormeria.health.management.server.vo.ml.UpdatePdfReq;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * 订单服务
 *
 */
public interface MlOrderService {

    /**
     * 查询订单套餐
     * @return 套餐信息
     */
    QueryOrderVoRes queryPayPackage();

    /**
     * 创建支付订单
     *
     * @param createOrderVoReq 创建订单参数
     * @return 订单id
     */
    String createPayOrder(CreateOrderVoReq createOrderVoReq);

    /**
     * 支付订单
     * @param ordePayReq 支付订单参数
     */
    BaseResponse<String> orderToPay(OrdePayReq ordePayReq);

    /**
     * 订单通知
     *
     * @param responseNotifyRestVoReq 订单通知参数
     */
    void orderNotify(ResponseNotifyRestVo responseNotifyRestVoReq);

    /**
     * 查询门诊订单列表
     * @param queryOutPatientOrdersReq 查询门诊订单列表
     * @return List<QueryOutPatientOrdersRes>
     */
    BaseResponse<List<QueryOutPatientOrdersRes>> queryOutPatientOrders(QueryOutPatientOrdersReq queryOutPatientOrdersReq);

    /**
     * 获取门诊订单详情
     * @param queryOutPatientOrdersReq 门诊订单详情查询参数
     * @return GetOutPatientOrderDetialRes
     */
    BaseResponse<GetOutPatientOrderDetialRes> getOutPatientOrderDetial(GetOutPatientOrderDetialReq queryOutPatientOrdersReq);


    /**
     * 获取门诊订单列表
     * @param getOrderListReq 查询门诊订单列表
     * @return GetOrderListRes
     */
    BaseResponse<GetOrderListRes> getOrderList(GetOrderListReq getOrderListReq);

    /**
     * 上传PDF
     *
     * @param updatePdfReq pdf参数
     * @return String
     */
    String uploadPdf(UpdatePdfReq updatePdfReq);


    /**
     * 删除PDF
     *
     * @param deletePdfReq pdf参数
     * @return String
     */
    String deletePdf(DeletePdfReq deletePdfReq);

    /**
     * 导出订单列表
     * @param getOrderListReq 门诊订单列表查询参数
     * @param response HTTP响应
     *
     */
    void dowOrderList(GetOrderListReq getOrderListReq, HttpServletResponse response) throws IOException;
}
