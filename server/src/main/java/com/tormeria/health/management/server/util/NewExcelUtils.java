package com.tormeria.health.management.server.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * easypoi 导出Excel工具类（.xlsx）
 */
public class NewExcelUtils {

    /**
     * 导出Excel
     *
     * @param list           数据
     * @param title          标题（为空时不生成标题行）
     * @param sheetName      sheet名称
     * @param pojoClass      带@Excel注解的实体类
     * @param fileName       文件名（不含后缀）
     * @param isCreateHeader 是否创建表头
     * @param response       响应
     */
    public static void exportExcel(List<?> list, String title, String sheetName, Class<?> pojoClass, String fileName,
                                   boolean isCreateHeader, HttpServletResponse response) {
        ExportParams exportParams = new ExportParams(title, sheetName, ExcelType.XSSF);
        exportParams.setCreateHeadRows(isCreateHeader);
        Workbook workbook = ExcelExportUtil.exportExcel(exportParams, pojoClass, list);
        ExcelUtils.downLoadExcel(fileName + ".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                response, workbook);
    }
}
