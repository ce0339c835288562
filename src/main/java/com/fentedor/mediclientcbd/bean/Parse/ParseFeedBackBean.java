package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.FeedBack;
import java.util.List;

public class ParseFeedBackBean {

    private List<FeedBack> feedbacks;

    public List<FeedBack> getFeedbacks() {
        return feedbacks;
    }

}
