package com.doctoruser.api;

/**
 * Stand-in for the doctor-user service API library (com.doctoruser.api), written from its callers: the project's
 * own Feign client (fegin/) extends it; none of its members is called, so it declares none.
 */
public interface DoctorInfoApi {
}
