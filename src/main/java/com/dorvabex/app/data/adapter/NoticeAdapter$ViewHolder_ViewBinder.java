/*
 * Lets ButterKnife bind a notice row holder: bind hands the holder, finder and row view to the
 * matching binding, which fills the holder's view fields.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeAdapter$ViewHolder_ViewBinder
  implements ViewBinder<NoticeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeAdapter.ViewHolder target, Object source) {
    return new NoticeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
