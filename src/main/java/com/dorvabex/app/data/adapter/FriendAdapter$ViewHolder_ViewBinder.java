/*
 * Lets ButterKnife bind a post row holder: bind hands the holder, finder and row view to the
 * matching binding, which fills the holder's view fields.
 */
package com.dorvabex.app.data.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendAdapter$ViewHolder_ViewBinder
  implements ViewBinder<FriendAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendAdapter.ViewHolder target, Object source) {
    return new FriendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
