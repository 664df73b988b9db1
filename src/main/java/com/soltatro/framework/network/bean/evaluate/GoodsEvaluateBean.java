/*
 * The total count is kept apart from the row list, so the count need not equal the list size.
 */
package com.soltatro.framework.network.bean.evaluate;

import java.util.List;

import lombok.Data;

/**
 * Evaluations of a goods.
 */
@Data
public class GoodsEvaluateBean {
    private long evaluateCount;
    private List<EvaluateAppListBean> evaluateAppList;
}
