/*
 * Shows a business trip that includes a lesson. It reads the id from the "businessId" extra and
 * replaces the default request with one that returns OABusinessLessonDetailsData. Its show adds
 * the course, the place, the lesson, meeting and service rows and the reason, in that order, then
 * calls showApproval for the buttons and steps.
 */
package com.victor.android.oa.ui.activity;

import com.victor.android.oa.R;
import com.victor.android.oa.base.network.BaseRequest;
import com.victor.android.oa.httprequest.OABusinessLessonDetailsRequest;
import com.victor.android.oa.model.OABusinessLessonDetailsData;
import com.victor.android.oa.model.OABusinessLessonMeetingData;
import com.victor.android.oa.model.OABusinessLessonServiceData;

/**
 * 开课出差详情: course, place, and the lesson, meeting and service times and staff.
 */
public class OABusinessLessonDetailsActivity extends OAApprovalDetailsActivity {

    @Override
    protected String idKey() {
        return "businessId";
    }

    @Override
    protected int titleRes() {
        return R.string.oa_d_title_business_lesson;
    }

    @Override
    protected BaseRequest requestDetails(String params) {
        // The base request is replaced, so this callback must call showApproval itself, which it
        // does last.
        OABusinessLessonDetailsRequest request = new OABusinessLessonDetailsRequest(new DetailsCallback<OABusinessLessonDetailsData>() {
            @Override
            void show(OABusinessLessonDetailsData data) {
                // A missing product still adds the course row, with an empty value.
                addField(R.string.oa_d_course, data.getOaBusinessProductData() == null ? "" : data.getOaBusinessProductData().getProductName());
                addField(R.string.oa_d_evection_address, location(data.getOaBusinessLocationData()));
                addField(R.string.oa_d_lesson_start_time, data.getLessonStartTime());
                addField(R.string.oa_d_lesson_end_time, data.getLessonEndTime());
                addField(R.string.oa_d_lesson_duration, data.getLessonDuration());
                // Meeting staff names are joined with "、": two people give "A、B". A null list
                // still adds the row, with an empty value, unlike the items row of an expense
                // claim.
                StringBuilder meeting = new StringBuilder();
                if (data.getMeetingList() != null) {
                    for (OABusinessLessonMeetingData person : data.getMeetingList()) {
                        meeting.append(meeting.length() > 0 ? "、" : "").append(person.getName());
                    }
                }
                addField(R.string.oa_d_meeting_person, meeting.toString());
                addField(R.string.oa_d_meeting_start_time, data.getMeetingStartTime());
                addField(R.string.oa_d_meeting_end_time, data.getMeetingEndTime());
                addField(R.string.oa_d_meeting_duration, data.getMeetingDuration());
                // Service staff are joined the same way, and a null list also gives an empty row.
                StringBuilder service = new StringBuilder();
                if (data.getServiceList() != null) {
                    for (OABusinessLessonServiceData person : data.getServiceList()) {
                        service.append(service.length() > 0 ? "、" : "").append(person.getName());
                    }
                }
                addField(R.string.oa_d_service_person, service.toString());
                addField(R.string.oa_d_service_start_time, data.getServiceStartTime());
                addField(R.string.oa_d_service_end_time, data.getServiceEndTime());
                addField(R.string.oa_d_service_duration, data.getServiceDuration());
                addField(R.string.oa_d_reason, data.getReason());
                showApproval(data.getOrderStatus(), data.getApproveList());
            }
        });
        // This request takes its JSON through setParams, where the default and expense detail
        // requests use setRequestParams.
        request.setParams(params);
        return request;
    }
}
