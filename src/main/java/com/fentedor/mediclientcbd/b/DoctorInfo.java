package com.fentedor.mediclientcbd.b;

import java.io.Serializable;

public class DoctorInfo implements Serializable {

    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

}
