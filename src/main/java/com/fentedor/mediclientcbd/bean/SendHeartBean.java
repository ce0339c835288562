package com.fentedor.mediclientcbd.bean;

public class SendHeartBean {

    private String explanation;
    private String nextStepRoute;
    private Price price;

    public String getExplanation() {
        return explanation;
    }

    public String getNextStepRoute() {
        return nextStepRoute;
    }

    public Price getPrice() {
        return price;
    }

    public static class Price {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
