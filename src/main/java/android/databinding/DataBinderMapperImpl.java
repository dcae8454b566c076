/*
 * Maps layout resource ids and the string tags set on layout root views to binding classes, and
 * maps binding variable ids to their names. getDataBinder takes a layout id and a root view that
 * is already inflated. It checks that the view's tag is exactly the string expected for that
 * layout, then builds the matching binding over the view. getLayoutId goes the other way, from a
 * tag string back to a layout id: it switches on the tag's hash and then confirms the match with
 * equals. convertBrIdToString reads names from a fixed array indexed by variable id. No state is
 * kept between calls except that static array, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import cn.droidlover.mvp.databinding.DataBindingVariableIdBinding;

import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityAboutWebBinding;
import com.taltavia.app.databinding.ActivityCacheBinding;
import com.taltavia.app.databinding.ActivityCalenderBinding;
import com.taltavia.app.databinding.ActivityDaoBinding;
import com.taltavia.app.databinding.ActivityDelayHistoryBinding;
import com.taltavia.app.databinding.ActivityDetailPlayerBinding;
import com.taltavia.app.databinding.ActivityDownloadBinding;
import com.taltavia.app.databinding.ActivityEmptyBinding;
import com.taltavia.app.databinding.ActivityHistoryBinding;
import com.taltavia.app.databinding.ActivityHomeSplashBinding;
import com.taltavia.app.databinding.ActivityLocalPlayBinding;
import com.taltavia.app.databinding.ActivityMainBinding;
import com.taltavia.app.databinding.ActivityNoticePortBinding;
import com.taltavia.app.databinding.ActivityOrderBinding;
import com.taltavia.app.databinding.ActivityPersonDetailBinding;
import com.taltavia.app.databinding.ActivityPlayvideoBinding;
import com.taltavia.app.databinding.ActivitySettingBinding;
import com.taltavia.app.databinding.ActivitySplashHomeBinding;
import com.taltavia.app.databinding.ActivityTestBinding;
import com.taltavia.app.databinding.FragmentAboutBinding;
import com.taltavia.app.databinding.FragmentCacheBinding;
import com.taltavia.app.databinding.FragmentCacheDetailBinding;
import com.taltavia.app.databinding.FragmentDelayHistoryBinding;
import com.taltavia.app.databinding.FragmentDownloadBinding;
import com.taltavia.app.databinding.FragmentExaminationPointBinding;
import com.taltavia.app.databinding.FragmentHistoryBinding;
import com.taltavia.app.databinding.FragmentHistroyDetailBinding;
import com.taltavia.app.databinding.FragmentLearnBinding;
import com.taltavia.app.databinding.FragmentOrderBinding;
import com.taltavia.app.databinding.FragmentOrderRightsBinding;
import com.taltavia.app.databinding.FragmentPersonBinding;
import com.taltavia.app.databinding.FragmentPicListBinding;
import com.taltavia.app.databinding.FragmentQuestionsBinding;
import com.taltavia.app.databinding.FragmentSettingBinding;
import com.taltavia.app.databinding.FragmentTalkingBinding;
import com.taltavia.app.databinding.IncludeEditBottomBinding;
import com.taltavia.app.databinding.IncludeNoneHistroyBinding;
import com.taltavia.app.databinding.IncludeRights1Binding;
import com.taltavia.app.databinding.IncludeRights2Binding;
import com.taltavia.app.databinding.IncludeVideoBottomBinding;
import com.taltavia.app.databinding.IncludeVideoContainerBinding;
import com.taltavia.app.databinding.IncludeVideoPlayAreaBinding;
import com.taltavia.app.databinding.IncludeVideoPlayerBinding;
import com.taltavia.app.databinding.IncludeVideoPopBinding;
import com.taltavia.app.databinding.IncludeVideoSb2Binding;
import com.taltavia.app.databinding.IncludeVideoSbBinding;
import com.taltavia.app.databinding.IncludeVideoTopBinding;
import com.taltavia.app.databinding.TitleBarBinding;

/**
 * Each override answers one kind of lookup and returns null or 0 for input it does not know.
 * Callers must check for those values instead of expecting an exception. The two exceptions come
 * only from getDataBinder, and only when a known layout id is paired with a view whose tag is
 * missing or wrong.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Has no fields to set, so every instance behaves the same.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId matches no case. The tag
   * check in each case ties the view to the layout that layoutId names. A view inflated from
   * another layout throws instead of getting a binding built over the wrong widgets.
   * bindingComponent is passed unchanged to whichever binding constructor runs, and it is not
   * inspected here.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Case labels are layout resource ids. Java rejects duplicate constant labels, so each id
    // leads to exactly one binding class. The cases have no fall-through: every block ends in a
    // return or a throw.
    switch (layoutId) {
      case  R.layout.activity_about_web:
        {
          // Only the root view's own tag is read; child views are not consulted by this method.
          Object tag = view.getTag();
          // A missing tag is reported before the string comparison, as a plain RuntimeException
          // with its own message. The wrong-tag error is an IllegalArgumentException, a subclass
          // of RuntimeException, so a handler for RuntimeException catches both outcomes.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so a tag of any type can be compared without a
          // cast. A tag that is not a String, for example an Integer, never equals the literal and
          // throws here. The received tag goes into the message so the log shows what the view
          // actually carried.
          if (!"layout/activity_about_web_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_about_web is invalid. Received: " + tag);
          }
          // Reached only after both checks pass; the new binding is built over this exact view.
          return new ActivityAboutWebBinding(bindingComponent, view);
        }
      // activity_cache, fragment_cache and fragment_cache_detail are three separate layouts. Each
      // checks its own full tag, so a view from one of them passed with another's id throws.
      case  R.layout.activity_cache:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_cache_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_cache is invalid. Received: " + tag);
          }
          return new ActivityCacheBinding(bindingComponent, view);
        }
      case  R.layout.activity_calender:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_calender_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_calender is invalid. Received: " + tag);
          }
          return new ActivityCalenderBinding(bindingComponent, view);
        }
      case  R.layout.activity_dao:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_dao_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_dao is invalid. Received: " + tag);
          }
          return new ActivityDaoBinding(bindingComponent, view);
        }
      case  R.layout.activity_delay_history:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_delay_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_delay_history is invalid. Received: " + tag);
          }
          return new ActivityDelayHistoryBinding(bindingComponent, view);
        }
      // A view tagged "layout/activity_detail_player_0" passes only here. Paired with any other
      // listed id, it fails that case's equals and throws.
      case  R.layout.activity_detail_player:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_detail_player_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_detail_player is invalid. Received: " + tag);
          }
          return new ActivityDetailPlayerBinding(bindingComponent, view);
        }
      case  R.layout.activity_download:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_download_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
          }
          return new ActivityDownloadBinding(bindingComponent, view);
        }
      case  R.layout.activity_empty:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_empty_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
          }
          return new ActivityEmptyBinding(bindingComponent, view);
        }
      // activity_history and fragment_history have separate ids, tags and binding classes. A
      // fragment root passed with the activity id fails this comparison.
      case  R.layout.activity_history:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
          }
          return new ActivityHistoryBinding(bindingComponent, view);
        }
      // activity_home_splash and activity_splash_home are distinct layouts with distinct tags.
      // Swapping the two ids at a call site makes both lookups throw instead of silently building
      // the other binding.
      case  R.layout.activity_home_splash:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_home_splash_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_home_splash is invalid. Received: " + tag);
          }
          return new ActivityHomeSplashBinding(bindingComponent, view);
        }
      case  R.layout.activity_local_play:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_local_play_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_local_play is invalid. Received: " + tag);
          }
          return new ActivityLocalPlayBinding(bindingComponent, view);
        }
      // Same two-step check as every other case: null tag first, then exact string match, then
      // construction.
      case  R.layout.activity_main:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBinding(bindingComponent, view);
        }
      case  R.layout.activity_notice_port:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_notice_port_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_notice_port is invalid. Received: " + tag);
          }
          return new ActivityNoticePortBinding(bindingComponent, view);
        }
      // activity_order, fragment_order and fragment_order_rights share a prefix, but the
      // comparison is on the whole string. "layout/fragment_order_0" never satisfies the
      // fragment_order_rights case, and the reverse is also true.
      case  R.layout.activity_order:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
          }
          return new ActivityOrderBinding(bindingComponent, view);
        }
      case  R.layout.activity_person_detail:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_person_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_person_detail is invalid. Received: " + tag);
          }
          return new ActivityPersonDetailBinding(bindingComponent, view);
        }
      case  R.layout.activity_playvideo:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_playvideo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_playvideo is invalid. Received: " + tag);
          }
          return new ActivityPlayvideoBinding(bindingComponent, view);
        }
      case  R.layout.activity_setting:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          return new ActivitySettingBinding(bindingComponent, view);
        }
      // Counterpart of the activity_home_splash case above; it expects its own tag and builds its
      // own binding class.
      case  R.layout.activity_splash_home:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_splash_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_splash_home is invalid. Received: " + tag);
          }
          return new ActivitySplashHomeBinding(bindingComponent, view);
        }
      case  R.layout.activity_test:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/activity_test_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
          }
          return new ActivityTestBinding(bindingComponent, view);
        }
      // The id in this case comes from a different R class than the others, and its binding class
      // is imported from a separate package. The tag check and construction work the same way as
      // in every other case.
      case  cn.bkvd.R.layout.data_binding_variable_id:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/data_binding_variable_id_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for data_binding_variable_id is invalid. Received: " + tag);
          }
          return new DataBindingVariableIdBinding(bindingComponent, view);
        }
      // Fragment layouts follow the same rule as activity layouts: the root view passed in must
      // carry the fragment layout's own tag.
      case  R.layout.fragment_about:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_about_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
          }
          return new FragmentAboutBinding(bindingComponent, view);
        }
      case  R.layout.fragment_cache:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_cache_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_cache is invalid. Received: " + tag);
          }
          return new FragmentCacheBinding(bindingComponent, view);
        }
      case  R.layout.fragment_cache_detail:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_cache_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_cache_detail is invalid. Received: " + tag);
          }
          return new FragmentCacheDetailBinding(bindingComponent, view);
        }
      case  R.layout.fragment_delay_history:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_delay_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_delay_history is invalid. Received: " + tag);
          }
          return new FragmentDelayHistoryBinding(bindingComponent, view);
        }
      case  R.layout.fragment_download:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_download_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
          }
          return new FragmentDownloadBinding(bindingComponent, view);
        }
      // The tag literal is built as "layout/" plus the layout name plus "_0". Renaming a layout
      // means changing the case label, this literal and the matching entry in getLayoutId
      // together.
      case  R.layout.fragment_examination_point:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_examination_point_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_examination_point is invalid. Received: " + tag);
          }
          return new FragmentExaminationPointBinding(bindingComponent, view);
        }
      case  R.layout.fragment_history:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_history_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
          }
          return new FragmentHistoryBinding(bindingComponent, view);
        }
      case  R.layout.fragment_histroy_detail:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_histroy_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_histroy_detail is invalid. Received: " + tag);
          }
          return new FragmentHistroyDetailBinding(bindingComponent, view);
        }
      // The tag is matched exactly, including case, so a tag that differs only in capitalisation
      // is rejected here.
      case  R.layout.fragment_learn:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_learn_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
          }
          return new FragmentLearnBinding(bindingComponent, view);
        }
      case  R.layout.fragment_order:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_order_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
          }
          return new FragmentOrderBinding(bindingComponent, view);
        }
      case  R.layout.fragment_order_rights:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_order_rights_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_order_rights is invalid. Received: " + tag);
          }
          return new FragmentOrderRightsBinding(bindingComponent, view);
        }
      case  R.layout.fragment_person:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_person_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
          }
          return new FragmentPersonBinding(bindingComponent, view);
        }
      case  R.layout.fragment_pic_list:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_pic_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_pic_list is invalid. Received: " + tag);
          }
          return new FragmentPicListBinding(bindingComponent, view);
        }
      case  R.layout.fragment_questions:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_questions_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_questions is invalid. Received: " + tag);
          }
          return new FragmentQuestionsBinding(bindingComponent, view);
        }
      case  R.layout.fragment_setting:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_setting_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
          }
          return new FragmentSettingBinding(bindingComponent, view);
        }
      case  R.layout.fragment_talking:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/fragment_talking_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_talking is invalid. Received: " + tag);
          }
          return new FragmentTalkingBinding(bindingComponent, view);
        }
      // Include layouts are checked the same way. The view passed must be the root of the included
      // layout, carrying this tag, not the root of a screen that contains it.
      case  R.layout.include_edit_bottom:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_edit_bottom_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_edit_bottom is invalid. Received: " + tag);
          }
          return new IncludeEditBottomBinding(bindingComponent, view);
        }
      case  R.layout.include_none_histroy:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_none_histroy_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_none_histroy is invalid. Received: " + tag);
          }
          return new IncludeNoneHistroyBinding(bindingComponent, view);
        }
      // include_rights1 and include_rights2 differ by one character, and the exact comparison
      // keeps them from being confused.
      case  R.layout.include_rights1:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_rights1_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_rights1 is invalid. Received: " + tag);
          }
          return new IncludeRights1Binding(bindingComponent, view);
        }
      case  R.layout.include_rights2:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_rights2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_rights2 is invalid. Received: " + tag);
          }
          return new IncludeRights2Binding(bindingComponent, view);
        }
      case  R.layout.include_video_bottom:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_bottom_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_bottom is invalid. Received: " + tag);
          }
          return new IncludeVideoBottomBinding(bindingComponent, view);
        }
      case  R.layout.include_video_container:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_container_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_container is invalid. Received: " + tag);
          }
          return new IncludeVideoContainerBinding(bindingComponent, view);
        }
      // include_video_play_area and include_video_player are separate layouts with their own tags.
      // A view of one passed with the other's id throws.
      case  R.layout.include_video_play_area:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_play_area_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_play_area is invalid. Received: " + tag);
          }
          return new IncludeVideoPlayAreaBinding(bindingComponent, view);
        }
      case  R.layout.include_video_player:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_player_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_player is invalid. Received: " + tag);
          }
          return new IncludeVideoPlayerBinding(bindingComponent, view);
        }
      case  R.layout.include_video_pop:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_pop_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_pop is invalid. Received: " + tag);
          }
          return new IncludeVideoPopBinding(bindingComponent, view);
        }
      // The tag for include_video_sb is not a prefix match, so a view tagged
      // "layout/include_video_sb2_0" is rejected here and accepted only by the next case.
      case  R.layout.include_video_sb:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_sb_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_sb is invalid. Received: " + tag);
          }
          return new IncludeVideoSbBinding(bindingComponent, view);
        }
      case  R.layout.include_video_sb2:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_sb2_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_sb2 is invalid. Received: " + tag);
          }
          return new IncludeVideoSb2Binding(bindingComponent, view);
        }
      case  R.layout.include_video_top:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/include_video_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_video_top is invalid. Received: " + tag);
          }
          return new IncludeVideoTopBinding(bindingComponent, view);
        }
      // Last case. Any other id skips the whole switch and reaches the null return below.
      case  R.layout.title_bar:
        {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if (!"layout/title_bar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
          }
          return new TitleBarBinding(bindingComponent, view);
        }
    }
    // Reached for any layoutId without a case, including 0. The caller gets null instead of an
    // exception and must handle it before using the binding.
    return null;
  }

  /**
   * Overload for layouts with several root views; it ignores all three arguments.
   */
  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Returns null for every layoutId, including the ids listed above, so this mapper never builds
    // a binding from an array of views.
    return null;
  }

  /**
   * Reverse of the tag check above: turns a tag string into its layout id, or returns 0 when the
   * tag is null or not listed. Example: "layout/title_bar_0" reaches the case labelled with that
   * string's hash, passes equals, and yields R.layout.title_bar. "layout/title_bar_1" fails every
   * equals check, whichever case its hash selects, and ends at return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled before hashCode is called, because calling it on null would throw. The
    // result uses 0, the same not-found value as the end of the method.
    if (tag == null) {
      return 0;
    }
    // One hash switch jumps straight to at most one case instead of comparing the tag against
    // every literal in turn.
    final int code = tag.hashCode();
    // Each label is the hashCode of the string tested inside its body. If a literal changes, its
    // label must change with it, or that tag can never reach its case and will always return 0.
    switch (code) {
      case -2094213328: {
        if(tag.equals("layout/fragment_person_0")) {
          return R.layout.fragment_person;
        }
        // When the hash matches but the string differs, break leaves the switch and goes to the
        // final return 0; control does not fall into the next case.
        break;
      }
      // The labels are in ascending numeric order. Order has no effect on the result, because each
      // label is distinct and at most one is selected.
      case -2046827708: {
        if(tag.equals("layout/activity_local_play_0")) {
          return R.layout.activity_local_play;
        }
        break;
      }
      case -2003939455: {
        if(tag.equals("layout/activity_person_detail_0")) {
          return R.layout.activity_person_detail;
        }
        break;
      }
      case -1966724260: {
        if(tag.equals("layout/include_video_bottom_0")) {
          return R.layout.include_video_bottom;
        }
        break;
      }
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return R.layout.activity_order;
        }
        break;
      }
      case -1671829427: {
        if(tag.equals("layout/activity_playvideo_0")) {
          return R.layout.activity_playvideo;
        }
        break;
      }
      case -1659080318: {
        if(tag.equals("layout/include_video_pop_0")) {
          return R.layout.include_video_pop;
        }
        break;
      }
      case -1657204968: {
        if(tag.equals("layout/activity_dao_0")) {
          return R.layout.activity_dao;
        }
        break;
      }
      case -1656756620: {
        if(tag.equals("layout/include_video_sb2_0")) {
          return R.layout.include_video_sb2;
        }
        break;
      }
      case -1655386234: {
        if(tag.equals("layout/include_video_top_0")) {
          return R.layout.include_video_top;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      // This tag resolves to the id from the other R class, matching the corresponding case in
      // getDataBinder, so a round trip through both methods stays consistent.
      case -1285379867: {
        if(tag.equals("layout/data_binding_variable_id_0")) {
          return cn.bkvd.R.layout.data_binding_variable_id;
        }
        break;
      }
      case -1277996469: {
        if(tag.equals("layout/fragment_learn_0")) {
          return R.layout.fragment_learn;
        }
        break;
      }
      // include_rights1 and include_rights2 have different hash labels, so each tag is routed only
      // to the case with its own literal.
      case -1258568721: {
        if(tag.equals("layout/include_rights1_0")) {
          return R.layout.include_rights1;
        }
        break;
      }
      case -1258567760: {
        if(tag.equals("layout/include_rights2_0")) {
          return R.layout.include_rights2;
        }
        break;
      }
      case -1205831923: {
        if(tag.equals("layout/activity_home_splash_0")) {
          return R.layout.activity_home_splash;
        }
        break;
      }
      case -1197275878: {
        if(tag.equals("layout/activity_history_0")) {
          return R.layout.activity_history;
        }
        break;
      }
      case -1134112477: {
        if(tag.equals("layout/fragment_download_0")) {
          return R.layout.fragment_download;
        }
        break;
      }
      case -1121853623: {
        if(tag.equals("layout/fragment_examination_point_0")) {
          return R.layout.fragment_examination_point;
        }
        break;
      }
      case -1020137597: {
        if(tag.equals("layout/fragment_order_rights_0")) {
          return R.layout.fragment_order_rights;
        }
        break;
      }
      case -895567563: {
        if(tag.equals("layout/include_edit_bottom_0")) {
          return R.layout.include_edit_bottom;
        }
        break;
      }
      case -788571127: {
        if(tag.equals("layout/fragment_cache_0")) {
          return R.layout.fragment_cache;
        }
        break;
      }
      case -729449058: {
        if(tag.equals("layout/activity_delay_history_0")) {
          return R.layout.activity_delay_history;
        }
        break;
      }
      case -607631744: {
        if(tag.equals("layout/include_video_sb_0")) {
          return R.layout.include_video_sb;
        }
        break;
      }
      // The literal and the returned id use the same spelling as the case in getDataBinder. A
      // lookup succeeds only if the tag string matches it character for character.
      case -88144303: {
        if(tag.equals("layout/fragment_histroy_detail_0")) {
          return R.layout.fragment_histroy_detail;
        }
        break;
      }
      case -73590024: {
        if(tag.equals("layout/title_bar_0")) {
          return R.layout.title_bar;
        }
        break;
      }
      case -61835936: {
        if(tag.equals("layout/include_none_histroy_0")) {
          return R.layout.include_none_histroy;
        }
        break;
      }
      case -39371320: {
        if(tag.equals("layout/activity_cache_0")) {
          return R.layout.activity_cache;
        }
        break;
      }
      // Positive and negative labels are handled alike, since hashCode can return any int value.
      case 16929206: {
        if(tag.equals("layout/activity_calender_0")) {
          return R.layout.activity_calender;
        }
        break;
      }
      case 174604759: {
        if(tag.equals("layout/fragment_setting_0")) {
          return R.layout.fragment_setting;
        }
        break;
      }
      case 376215323: {
        if(tag.equals("layout/fragment_history_0")) {
          return R.layout.fragment_history;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return R.layout.activity_test;
        }
        break;
      }
      case 783932669: {
        if(tag.equals("layout/activity_splash_home_0")) {
          return R.layout.activity_splash_home;
        }
        break;
      }
      case 929976361: {
        if(tag.equals("layout/include_video_play_area_0")) {
          return R.layout.include_video_play_area;
        }
        break;
      }
      case 960012745: {
        if(tag.equals("layout/fragment_cache_detail_0")) {
          return R.layout.fragment_cache_detail;
        }
        break;
      }
      case 1218086333: {
        if(tag.equals("layout/fragment_talking_0")) {
          return R.layout.fragment_talking;
        }
        break;
      }
      case 1377700884: {
        if(tag.equals("layout/fragment_questions_0")) {
          return R.layout.fragment_questions;
        }
        break;
      }
      case 1504248462: {
        if(tag.equals("layout/activity_notice_port_0")) {
          return R.layout.activity_notice_port;
        }
        break;
      }
      case 1518142312: {
        if(tag.equals("layout/activity_about_web_0")) {
          return R.layout.activity_about_web;
        }
        break;
      }
      case 1627267844: {
        if(tag.equals("layout/activity_download_0")) {
          return R.layout.activity_download;
        }
        break;
      }
      case 1759080661: {
        if(tag.equals("layout/fragment_order_0")) {
          return R.layout.fragment_order;
        }
        break;
      }
      // Like every other case, a match returns at once, and a miss breaks to the shared not-found
      // result.
      case 1771501908: {
        if(tag.equals("layout/fragment_about_0")) {
          return R.layout.fragment_about;
        }
        break;
      }
      case 1889324181: {
        if(tag.equals("layout/activity_detail_player_0")) {
          return R.layout.activity_detail_player;
        }
        break;
      }
      case 2050610834: {
        if(tag.equals("layout/include_video_player_0")) {
          return R.layout.include_video_player;
        }
        break;
      }
      case 2051001055: {
        if(tag.equals("layout/fragment_delay_history_0")) {
          return R.layout.fragment_delay_history;
        }
        break;
      }
      case 2080141234: {
        if(tag.equals("layout/include_video_container_0")) {
          return R.layout.include_video_container;
        }
        break;
      }
      case 2091568339: {
        if(tag.equals("layout/activity_empty_0")) {
          return R.layout.activity_empty;
        }
        break;
      }
      case 2128373774: {
        if(tag.equals("layout/fragment_pic_list_0")) {
          return R.layout.fragment_pic_list;
        }
        break;
      }
    }
    // Reached when no label matches the hash, or when the matching label's equals check failed.
    // Both give 0, the same as a null tag.
    return 0;
  }

  /**
   * Returns the name for a binding variable id, or null when the id is outside the array.
   * Examples: 0 gives "_all", 3 gives "viewModel", and both 4 and -1 give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id or an id at or past the length returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

    /**
     * Nested holder, so the array is created when the class is first used, which happens on the
     * first convertBrIdToString call, not when the mapper is constructed.
     */
    private static class InnerBrLookup {
    /**
     * An entry's position in this array is its variable id. Inserting, removing or reordering
     * entries changes the name returned for every later id. Entry 0 is "_all", and the three names
     * that follow sit at ids 1 to 3.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"onClickPresenter"
      ,"onLongClickPresenter"
      ,"viewModel"};
  }
}
