package com.fentedor.mediclientcbd.data.home;

/**
 * 家庭医生-推荐医生列表数据
 */
public class FamilyRecommendDocData {
}
