package callbacks;

/**
 * Result of the premium check: the package id of the benefit, or none.
 */
public interface BenefitCallback {
    /**
     * LoginActivity passes packageId unchanged to PremiumUtils.grantBenefit.
     */
    void onBenefit(int packageId);

    void onNoBenefit();
}
