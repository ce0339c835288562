/*
 * Declares three nullable, writable values: community, secondary and tertiary contract hospital.
 */
package com.fentedor.mediclientcbd.ui.form.base

interface ContractHospitalInfo {

    var communityHospital:String?

    var secondaryHospital:String?

    var tertiaryHospital:String?
}
