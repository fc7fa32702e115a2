/*
 * Bundles one GuPrivilegeChargeBean with a list of ValleyTime entries so both travel as a single
 * object. The accessors store and return the references unchanged, and both are null until set.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class GuPrivilegeWrapper {
    private GuPrivilegeChargeBean station;
    private List<ValleyTime> valleyTimes;

    public GuPrivilegeChargeBean getStation() {
        return station;
    }

    public List<ValleyTime> getValleyTimes() {
        return valleyTimes;
    }

    public void setStation(GuPrivilegeChargeBean station) {
        this.station = station;
    }

    public void setValleyTimes(List<ValleyTime> valleyTimes) {
        this.valleyTimes = valleyTimes;
    }
}
