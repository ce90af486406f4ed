package com.victor.android.oa.jobs;

import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartAndAccountJobsTest extends JobTestBase {

    @Test
    public void logInOpensTheHome() throws Exception {
        MainActivity main = login("sale", "sale123");
        assertEquals(5, main.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).getAdapter().getCount());
    }
}
