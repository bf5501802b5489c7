/*
 * Gson-mapped API response wrapping a list of Rewards entries and the server's total record count.
 * Both are held in a nested Data class, which the class binds to APIResponse through its type
 * arguments.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RewardsResponse extends APIResponse<RewardsResponse, RewardsResponse.Data> {

    public static class Data extends APIResponse.Data {

        /**
         * Boxed, so it is null when total_records is absent. Nothing here checks it against the
         * size of rewards.
         */
        @SerializedName("total_records")
        private Integer totalRecords;
        @SerializedName("rewards")
        private ArrayList<Rewards> rewards;

        public ArrayList<Rewards> getRewards() {
            return rewards;
        }

        public Integer getTotalRecords() {
            return totalRecords;
        }

        public void setRewards(ArrayList<Rewards> rewards) {
            this.rewards = rewards;
        }

        public void setTotalRecords(Integer totalRecords) {
            this.totalRecords = totalRecords;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "totalRecords=" + totalRecords +
                    ", rewards=" + rewards +
                    '}';
        }
    }

}
