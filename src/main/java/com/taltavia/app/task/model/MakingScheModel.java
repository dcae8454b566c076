/*
 * For each schedule operation, chooses one endpoint variant by application stage and sends it
 * through NetUtil.load. Every method picks its call with a nested conditional on flag, so exactly
 * one request is built per call. No state is shared between calls. The free-subject, recommend and
 * custom operations have three stage variants, while the preview and applied operations have two.
 */
package com.taltavia.app.task.model;

import android.content.Context;

import com.taltavia.app.data.schedule.ReturnScheduleInfo;
import com.taltavia.app.data.schedule.ScheduleInfo;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.app.net.OnLoadListener;
import com.taltavia.app.utils.NetUtil;
import com.taltavia.mvp.net.XApi;

import java.util.List;

/**
 * flag 为报名状态（ConfigSP.SP_EXAMENTER_STATUS）：1 报名前 before_apply，2 报名中 in_apply，3 报名后 after_apply
 */
public class MakingScheModel {

    public void deleteApplyFreeSubjects(Context context, int flag, String schoolId, String departmentId, OnLoadListener listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // flag 1 selects the before-apply endpoint and 2 the in-apply one; any other value, 3 or
        // otherwise, falls to the after-apply one. Only the chosen call is built.
        NetUtil.load(context, flag == 1 ? api.deleteBeforeApplyFreeSubjects(schoolId, departmentId)
                : flag == 2 ? api.deleteInApplyFreeSubjects(schoolId, departmentId)
                : api.deleteAfterApplyFreeSubjects(schoolId, departmentId), listener);
    }

    public void getApplyFreeSubjects(Context context, int flag, String schoolId, String departmentId, OnLoadListener<ScheduleInfo> listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // Same three-way choice as the delete above; the reply is parsed as ScheduleInfo.
        NetUtil.load(context, flag == 1 ? api.getBeforeApplyFreeSubjects(schoolId, departmentId)
                : flag == 2 ? api.getInApplyFreeSubjects(schoolId, departmentId)
                : api.getAfterApplyFreeSubjects(schoolId, departmentId), listener);
    }

    public void submitApplyFreeSubjects(Context context, int flag, String schoolId, String departmentId, List<String> subjects, OnLoadListener listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // subjects is passed as a list to the chosen submit variant; with flag 3 it goes to the
        // after-apply endpoint.
        NetUtil.load(context, flag == 1 ? api.submitBeforeApplyFreeSubjects(schoolId, departmentId, subjects)
                : flag == 2 ? api.submitInApplyFreeSubjects(schoolId, departmentId, subjects)
                : api.submitAfterApplyFreeSubjects(schoolId, departmentId, subjects), listener);
    }

    public void getApplyRecommend(Context context, int flag, String schoolId, String departmentId, OnLoadListener<ReturnScheduleInfo> listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // The recommendation reply comes back as ReturnScheduleInfo; the stage choice follows the
        // same 1 / 2 / other rule.
        NetUtil.load(context, flag == 1 ? api.getBeforeApplyRecommend(schoolId, departmentId)
                : flag == 2 ? api.getInApplyRecommend(schoolId, departmentId)
                : api.getAfterApplyRecommend(schoolId, departmentId), listener);
    }

    public void getApplyCustom(Context context, int flag, String schoolId, String departmentId, OnLoadListener<ReturnScheduleInfo> listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        NetUtil.load(context, flag == 1 ? api.getBeforeApplyCustom(schoolId, departmentId)
                : flag == 2 ? api.getInApplyCustom(schoolId, departmentId)
                : api.getAfterApplyCustom(schoolId, departmentId), listener);
    }

    public void submitApplyCustom(Context context, int flag, String schoolId, String departmentId, List<String> subjects, OnLoadListener<ReturnScheduleInfo> listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // The custom submit replies with ReturnScheduleInfo, unlike the free-subject submit, whose
        // listener is untyped.
        NetUtil.load(context, flag == 1 ? api.submitBeforeApplyCustom(schoolId, departmentId, subjects)
                : flag == 2 ? api.submitInApplyCustom(schoolId, departmentId, subjects)
                : api.submitAfterApplyCustom(schoolId, departmentId, subjects), listener);
    }

    /**
     * 已预览的课程表：报名前没有此接口，只分报名中 / 报名后
     */
    public void getApplySimple(Context context, int flag, String schoolId, String departmentId, OnLoadListener<ScheduleInfo> listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // Only flag 2 picks the in-apply applied preview; every other flag takes the after-apply
        // next preview.
        NetUtil.load(context, flag == 2 ? api.getInApplyAppliedSimple(schoolId, departmentId)
                : api.getAfterApplyNextSimple(schoolId, departmentId), listener);
    }

    public void submitApplyApplied(Context context, int flag, String schoolId, String departmentId, List<String> subjects, OnLoadListener listener) {
        BaseApiService api = XApi.get(BaseApiService.class);
        // Paired with getApplySimple: flag 2 submits to the in-apply next endpoint, and any other
        // flag to the after-apply applied endpoint.
        NetUtil.load(context, flag == 2 ? api.submitInApplyNext(schoolId, departmentId, subjects)
                : api.submitAfterApplyApplied(schoolId, departmentId, subjects), listener);
    }
}
