package com.nortalor.ntcj.activity;

public class ReservationServiceActivity extends PlainPageActivity {
}
