/*
 * Carries the data for building invite posters: one invite code for the customer plus a list of
 * PosterBaseImagesDTO entries. Each entry holds a poster image value, an avatar and an invite
 * link. Getters return stored references unchanged, or null when unset.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class CustomerPosterAndroidInitBean extends BaseBean {

    /**
     * Kept apart from each entry's inviteLink; nothing here keeps the two consistent.
     */
    private String customerInviteCode;
    private List<PosterBaseImagesDTO> posterBaseImages;

    public String getCustomerInviteCode() {
        return customerInviteCode;
    }

    public void setCustomerInviteCode(String customerInviteCode) {
        this.customerInviteCode = customerInviteCode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PosterBaseImagesDTO> getPosterBaseImages() {
        return posterBaseImages;
    }

    public void setPosterBaseImages(List<PosterBaseImagesDTO> posterBaseImages) {
        this.posterBaseImages = posterBaseImages;
    }

    public static class PosterBaseImagesDTO {

        /**
         * Held as one String; this class does not split it into several URLs.
         */
        private String posterBaseImageUrls;
        private String customerAvatar;
        private String inviteLink;

        public String getPosterBaseImageUrls() {
            return posterBaseImageUrls;
        }

        public void setPosterBaseImageUrls(String posterBaseImageUrls) {
            this.posterBaseImageUrls = posterBaseImageUrls;
        }

        public String getCustomerAvatar() {
            return customerAvatar;
        }

        public void setCustomerAvatar(String customerAvatar) {
            this.customerAvatar = customerAvatar;
        }

        public String getInviteLink() {
            return inviteLink;
        }

        public void setInviteLink(String inviteLink) {
            this.inviteLink = inviteLink;
        }
    }
}
