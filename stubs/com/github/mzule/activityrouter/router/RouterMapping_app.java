// Stand-in for ActivityRouter (not served).
package com.github.mzule.activityrouter.router;

public class RouterMapping_app {
    public static class ExtraTypes {
    }
    public static class SellerOrderDetailsActivity {
    }
    public static class ReleaseCenterActivity {
    }
    public static class ArticleDetailWebViewActivity {
    }
    public static class HomeFindActivity {
    }
    public static class InitiateReferralActivityNew {
    }
    public static class InitiateReferralActivityDetailNew {
    }
    public static class HealthArchivesAddActivity {
    }
    public static class SelectDiseaseTagActivity {
    }
    public static class LongRangeRecordDoctorActivity {
    }
    public static class EditMemberInfo {
    }
    public static class MainActivity {
    }
    public static class MeetingRecordDetailActivity {
    }
    public static class ContractManagerDoctorActivity {
    }
    public static class ContractManagerActivity {
    }
    public static class DiseaseManagerDoctorActivity {
    }
    public static class DiseaseManagerActivity {
    }
    public static class ClinicManagerActivity {
    }
}
