/*
 * Binds recruitment rows showing position name, salary, salary type and workplace; each item maps
 * onto one row with no click handling.
 */
package com.cydalio.khmerdaily.ui.adapter.found;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundJobBean;

/**
 * <p>发现-招聘适配器</p>
 */
public class FoundJobAdapter extends BaseQuickAdapter<FoundJobBean, BaseViewHolder> {
  public FoundJobAdapter() {
    super(R.layout.list_item_found_job);
  }

  /**
   * Each text is set on every bind, so recycled rows never keep a previous item's values.
   */
  @Override
  protected void convert(BaseViewHolder helper, FoundJobBean item) {
    helper.setText(R.id.text_job_title,item.getPositionName());
    helper.setText(R.id.text_job_salary,item.getSalaryName());
    helper.setText(R.id.text_job_salary_typeName,item.getSalaryTypeName());
    helper.setText(R.id.text_job_position,item.getWorkplace());
//    TODO 公司名称字段暂缺
    helper.setText(R.id.text_job_company,"公司名称字段暂缺");
  }
}
