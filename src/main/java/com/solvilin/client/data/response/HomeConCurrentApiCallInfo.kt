/*
 * Gathers home info, banners, milestones, instructors, challenges, content completion and streaks
 * into one mutable Serializable holder, so the whole set travels as one object.
 */
package com.solvilin.client.data.response

import com.solvilin.client.challenges.data.network.MyChallengeInfo

import java.io.Serializable

/**
 * Only homeInfo may be null, and each carousel field nests one inner list per group; Java
 * serialization fails unless every element type is Serializable too.
 */
data class HomeConCurrentApiCallInfo(
    var homeInfo: HomeInfo?,
    var homeHeadlineBanners: ArrayList<HomeBannerInfo>,
    var homeBodyBanners: ArrayList<HomeBannerInfo>,
    var moreBanners: ArrayList<MoreBannerInfo>,
    var milestones: ArrayList<MilestonesInfo>,
    var coreMilestones: ArrayList<CoreMilestonesInfo>,
    var homeInstructors: ArrayList<ArticleInstructorInfo>,
    var homeCarouselGroupBanners: ArrayList<ArrayList<HomeBannerInfo>>,
    var moreCarouselBanner: ArrayList<ArrayList<MoreBannerInfo>>,
    var newsImageUrl: String,
    var cmsActivePackageNames: ArrayList<String>,
    var arrChallengesInfo: ArrayList<MyChallengeInfo>,
    var challenges: ArrayList<BuyChallengesInfo>,
    var contentCompletedInfo: ArrayList<ContentCompletedInfo>,
    var streaksInfo: ArrayList<MilestonesInfo>
) : Serializable
