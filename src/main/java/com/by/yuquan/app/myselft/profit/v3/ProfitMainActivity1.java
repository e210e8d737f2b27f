package com.by.yuquan.app.myselft.profit.v3;

/**
 * The earnings screen under its second name (its own binding and manifest entry).
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
