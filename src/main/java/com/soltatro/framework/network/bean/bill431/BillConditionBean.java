package com.soltatro.framework.network.bean.bill431;

import java.io.Serializable;

/**
 * The conditions of a bill, handed to a sibling app's screen.
 */
public class BillConditionBean implements Serializable {
}
