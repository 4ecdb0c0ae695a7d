/*
 * Shows one of several fixed help pages, picked by an integer "flag" extra in the launching
 * intent, as a title and a body text, and closes when the back view is tapped. The base class gets
 * the layout from getContentViewById, and initData reads the flag once and writes both views. No
 * other state is kept. All page text is hard-coded in the switch, so adding or changing a page
 * means editing a case here and passing the matching flag from the caller.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

/**
 * Keeps no state beyond the two bound views, so the same activity serves every help page and each
 * launch reads its page choice afresh from the intent.
 */
public class SaleCodeDesActivity extends BaseActivity {

    /**
     * ButterKnife injects the body view from id edit. The field must not be private, because the
     * generated binding code assigns it directly.
     */
    @BindView(R.id.edit)
    TextView mTxContent;
    /**
     * Title view, bound the same way. Both fields are null until binding runs, so the shown code
     * touches them only inside initData.
     */
    @BindView(R.id.title)
    TextView mTxTitle;

    /**
     * Gives the layout resource the screen is built from. The edit, title and backview ids must
     * exist in it, or the required ButterKnife bindings fail.
     */
    @Override
    public int getContentViewById() {
        return R.layout.activity_salecode_des;
    }

    @Override
    public void initData() {
        // Callers must attach an extras bundle holding an int "flag". getExtras() returns null
        // when the intent has no extras at all. If the bundle has no "flag" key, getInt returns 0,
        // which matches no case.
        int flag = getIntent().getExtras().getInt("flag");

        // Only the values 1 to 5 set anything. There is no default branch, so any other flag, 0
        // included, leaves both views with whatever the layout put there.
        switch (flag){
            case 1:
                // Flag 1 is the exchange-rules page. Title and body are set in the same case so
                // the header always matches the text below it.
                mTxTitle.setText("兑换规则");
                mTxContent.setText("兑换规则：\n\n" +
                        "Q   什么是优惠码？\n\n" +
                        "A  优惠码是由云帆二手车与云帆二手车合作的商家发放给用户，作为兑换购车券的凭证，成功兑换后将以优惠券的形式保存到云帆二手车账户“我的钱包”-“优惠券”中，优惠券使用规则详见优惠券规则页面。\n\n" +
                        "Q  优惠码是什么样的？\n\n" +
                        "A  优惠码是一串中文、数字、字母的组合。\n\n" +
                        "Q  怎么获得优惠码？\n\n" +
                        "A  优惠码是云帆二手车或是商家发出的，他们会在这些地方：\n" +
                        "     1. 云帆二手车官方网站，微信公众号，以及其他广告；\n" +
                        "     2. 合作商家的官方网站，新浪官方微博，微信公众号，以及其他广告；\n" +
                        "     3. 其他途径。\n" +
                        "     温馨提示：每种优惠券的名额、时间有限，请大家看到后第一时间领取。\n\n" +
                        "Q  优惠码可以找零或兑换吗？\n\n" +
                        "A  不可以。使用优惠码兑换成功后按优惠券使用说明进行使用，差额部分不找零不兑换。\n\n" +
                        "Q  什么是优惠券的“有效期”？\n\n" +
                        "A  优惠码所兑换的优惠券上会注明“有效期”，该优惠券仅能在注明的有效期内使用。\n\n" +
                        "Q  优惠券能在所有商家使用吗？\n\n" +
                        "A  不全是。由云帆二手车发出的优惠券可以在任意合作商家使用，但是合作商家的优惠券仅能在发出优惠券的商家使用。"+
                        "\n\n\n特别提示:"+"\n"+
                "    如果用户对使用规则或是使用云帆二手车软件或相关服务过程中有任何需要任何帮助，请及时与云帆二手车客服联系，联系电话029-12345678。");
                // Without this break, control would fall into case 2 and overwrite this title and
                // body with that page's.
                break;
            case 2:
                // Flag 2 is the coupon usage page. It is set up the same way as flag 1, with its
                // own title.
                mTxTitle.setText("优惠券使用说明");
                mTxContent.setText("兑换规则：\n\n" +
                        "Q   什么是优惠码？\n\n" +
                        "A  优惠码是由云帆二手车与云帆二手车合作的商家发放给用户，作为兑换购车券的凭证，成功兑换后将以优惠券的形式保存到云帆二手车账户“我的钱包”-“优惠券”中，优惠券使用规则详见优惠券规则页面。\n\n" +
                        "Q  优惠码是什么样的？\n\n" +
                        "A  优惠码是一串中文、数字、字母的组合。\n\n" +
                        "Q  怎么获得优惠码？\n\n" +
                        "A  优惠码是云帆二手车或是商家发出的，他们会在这些地方：\n" +
                        "     1. 云帆二手车官方网站，微信公众号，以及其他广告；\n" +
                        "     2. 合作商家的官方网站，新浪官方微博，微信公众号，以及其他广告；\n" +
                        "     3. 其他途径。\n" +
                        "     温馨提示：每种优惠券的名额、时间有限，请大家看到后第一时间领取。\n\n" +
                        "Q  优惠码可以找零或兑换吗？\n\n" +
                        "A  不可以。使用优惠码兑换成功后按优惠券使用说明进行使用，差额部分不找零不兑换。\n\n" +
                        "Q  什么是优惠券的“有效期”？\n\n" +
                        "A  优惠码所兑换的优惠券上会注明“有效期”，该优惠券仅能在注明的有效期内使用。\n\n" +
                        "Q  优惠券能在所有商家使用吗？\n\n" +
                        "A  不全是。由云帆二手车发出的优惠券可以在任意合作商家使用，但是合作商家的优惠券仅能在发出优惠券的商家使用。"+
                        "\n\n\n特别提示:"+"\n"+
                        "    如果用户对使用规则或是使用云帆二手车软件或相关服务过程中有任何需要任何帮助，请及时与云帆二手车客服联系，联系电话029-12345678。");
                break;
            case 3:
                // Flag 3 is the points page. Blank lines come from "\n\n" and indentation from
                // leading spaces, because a TextView shows plain text without markup.
                mTxTitle.setText("积分说明");
                mTxContent.setText("Q1: 怎么获得积分？\n\n" +
                        "1. 注册有礼：\n" +
                        "     用户注册成功即获赠30个积分。\n\n" +
                        "2. 登录奖励：\n" +
                        "    用户每天登录获赠5个积分。\n\n" +
                        "3. 用户进行APP分享或是其他内容分享，分享首次可获得10个积分，之后每次分享递增2个积分。\n\n" +
                        "4. iOS用户给客户端进行好评获得10个积分。\n\n" +
                        "5. 用户进行卖车信息或是求购信息发布一次获得5个积分。\n\n" +
                        "6. 用户通过平台支付1人民币可折合1个积分。\n\n" +
                        "7. 其他说明：\n" +
                        "     每位用户每天最多可获得30个积分。\n" +
                        "     积分不可以转移账户，积分永久有效，且不能折现。\n" +
                        "     每位用户积分需要达到500分后方可进入积分商城消费。\n\n\n" +
                        "Q2： 积分使用？\n " +
                        "\n" +
                        "1. 云帆礼品兑换：\n" +
                        "    云帆平台会定期在商城中上架汽车用户礼物，用户可使用相应积分进行兑换。\n\n" +
                        "2. 云帆合作商家消费：\n" +
                        "     用户可以选择云帆合作的汽车维修店进行维修或是保养，可以使用积分当现金支付，10个积分=1元人民币。\n" +
                        "    用户可以选择云帆合作的汽车后市场商家提供的服务或是购买汽车用品，可以使用积分当现金支付，10个积分=1元人民币。");
                break;
            case 4:
                // Flag 4 is the terms-of-service page, the longest body. It is written as
                // concatenated string literals, which Java folds into one constant string, so no
                // joining happens at run time.
                mTxTitle.setText("服务条款");
                mTxContent.setText("使用条款和隐私策略\n\n" +
                "服务条款的确认及接纳\n      本条款是由陕西云帆网络技术有限公司（以下简称为“本公司”）与用户签订的隐私条款。提供基于下属网站（http：//www.yunfancar.example，以下简称本网站）的网络服务。如下属网站有所增加，则增加的网站作为本公司提供的网络服务的一部分，仍将适用本协议的规定。本网站及云帆车、星驰名车APP的各项内容和服务的所有权归本公司拥有。用户在接受本服务之前，请务必仔细阅读本条款。用户适用服务，或通过完成注册程序，表示用户接受所有服务条款。\n" +
                "用户同意\n" +
                "      2.1 通过您的IP地址来收集非个人化的信息，例如您的浏览器性质、操作系统种类、给您提供接入服务的ISP的域名等，以优化在您计算机屏幕上显示的页面。通过收集上述信息，我们亦进行客流量统计，从而改进网站的管理和服务\n" +
                "      2.2 提供及时、详尽及准确的个人资料，个人资料包括：姓名、性别、出生日期、电话、电子邮件地址等。\n" +
                "      2.3 如果用户提供的个人资料不准确，本公司有结束服务的权利。\n" +
                "      2.4 用户在本网站和APP的任何行为必须遵循：\n" +
                "            2.4.1 传输资料时必须符合中国的有关法规。\n" +
                "            2.4.2 使用信息服务不作非法用途和不道德行为。\n" +
                "            2.4.3 不干扰或混乱网络服务。\n" +
                "            2.4.4 遵守所有的使用服务的网络协议、规定、程序和惯例。用户的行为准则是以因特网法规、政策、程序和惯例为依据的。\n" +
                "      2.5 本网站及APP将不公开用户的姓名、地址、电子邮箱、账号和电话号码等信息（请阅读第9条隐私保护条款）。\n" +
                "服务条款的修改\n" +
                "      3.1 本网站及APP有权在必要的时候修改条款，将会在页面公布。\n" +
                "      3.2 如果不接受所改动的内容，用户可以主动取消自己的用户资格。如果您不取消自己的用户资格，则视为接受服务条款的变动。\n" +
                "用户的账号、密码和安全性\n" +
                "      4.1 一旦成功注册成为网站用户，您将有一个用户名和密码。\n" +
                "      4.2 用户将对用户名和密码的安全负全部责任。另外，每个用户都要以其用户名进行的所有活动和事件负全部责任。您可以随时改变您的密码。\n" +
                "      4.3 用户若发现任何非法使用用户账号或存在安全漏洞的情况，请立即通过本公司。\n" +
                "信息安全\n" +
                "      5.1 本网站将对您提供的资料进行严格的管理和保护，本网站将使用相应的技术，防止您的个人资料丢失、被盗用或遭篡改。\n" +
                "      5.2 用户理解并接受：任何通过服务取得的信息资料的可靠性有用性取决于用户自己的判断，用户自己承担所有风险和责任。\n" +
                "有限责任\n" +
                "      本网站及APP对任何由于使用服务引发的直接、间接、偶然及继起的损害不负责任。这些损害可能来自（包括但不限于）：不正当使用服务，或传送的信息不符合规定等。\n" +
                "对用户信息的存储和限制\n" +
                "      本网站及APP不对用户发布信息的删除或存储失败负责，本公司有判定用户的行为是否符合服务条款的要求和精神的保留权利。如果用户违背了服务条款的规定，有中断对其提供服务的权利。\n" +
                "信息内容及所有权\n" +
                "      8.1 本公司的信息内容包括：文字、声音、图片、视频、图表；以及其他信息，所有这些内容受版权、商标、标签和其他财产所有权法律的保护。\n" +
                "      8.2 用户只能在授权下才能使用这些内容，而不能擅自复制、再造这些内容、或创造与内容有关的派生产品。\n" +
                "隐私保护条款\n" +
                "      9.1 本网站及APP将严格保守用户的个人隐私，承诺未经过您的同意不将您的个人信息任意披露。\n" +
                "      9.2 但在以下情形下，我们将无法再提供您前述保证而披露您的相关信息。这些情形包括但不限于：\n" +
                "            9.2.1 为了您的交易顺利完成，我们不得不把您的某些信息，如您的姓名、联系电话、电子邮箱等提供给给相关如汽车评估师，以便于他们及时与您取得联系，提供服务。\n" +
                "            9.2.2 当您在本网站的行为违反的服务条款，或可能损害他人权益或导致他人遭受损害，只要我们相信披露您的个人资料是为了辨识、联络或采取法律行动所必要的行动时。\n" +
                "            9.2.3 法律法规所规定的必须披露或公开的个人信息。\n" +
                "            9.2.4 当司法机关或其他有权机关依法执行公务，要求提供特定个人资料时，我们必须给予必要的配合。\n" +
                "适用法律\n" +
                "      10.1 上述条款将适用中华人民共和国的法律，所有的争端将诉诸与本网所在地的人民法院。\n" +
                "      10.2 如发生服务条款与中华人民共和国法律相抵触时，则这些条款将完全按法律规定重新解释，而其他条款依旧保持约束力。\n" +
                "免责\n" +
                "      下列情况时本网站毋需承担任何责任：\n" +
                "      11.1 由于您将也难怪乎密码告知他人或与他人共享注册账户，由此导致的任何个人资料泄露。\n" +
                "      11.2 任何由于黑客攻击、计算机病毒入侵或发作、因政府管制而造成的暂时性关闭等影响网络正常经营之不可抗力而造成的个人资料泄露及由此而导致的任何法律争议和后果。\n" +
                "      11.3 由于与本网站链接的其他网站所造成之个人资料泄露及由此而导致的任何法律争议和后果。\n" +
                "12. 争议解决\n" +
                "      本协议履行过程中发生的争议，各方应友好协商解决，无法协商解决的，各方一致同意将争议提交到陕西云帆网络技术有限公司所在地人民法院诉讼解决。\n\n" +
                "13. 通知的发送\n" +
                "      云帆通过用户的手机号码以及APP应用软件中通知栏向用户发送通知。云帆向多数用户发送通知时，可以在网站公告栏上公布该通知，该种通知模式与向用户发送的个别通知具有同样的法律效力。\n" +
                "14. 云帆平台交易规则\n\n" +
                "      本网站之服务条款的修改及更新权均属于陕西云帆网络技术有限公司");
                break;
            case 5:
                // Flag 5 is the FAQ page about balance, withdrawals and red packets. Like the
                // other cases, it replaces both views in one step.
                mTxTitle.setText("常见问题");
                mTxContent.setText("兑换规则：\n\n" +
                        "Q   什么是余额？\n\n" +
                        "A  余额是您在云帆二手车支付保证金时的资金，资金支持充抵消费功能。\n\n" +
                        "Q  余额如何提现？\n\n" +
                        "A  您可以在我的个人中心-我的钱包-余额中查询您的账户余额，保证金解除后方可以进行余额提现。\n\n" +
                        "Q  提现有什么限制？\n\n" +
                        "A  为了保证您的账户资金安全，您需要通过实名认证才能进行提现。提现时您输入的银行卡的开户人姓名必须和您实名认证时的姓名一致。每日提现不能超过500元。每周仅周五支持提现一次。\n\n" +
                        "Q  提现支持那些银行卡？\n\n" +
                        "A  目前提现支持国内主流银行。\n\n" +
                        "Q  提现成功后，多久可以到账？\n\n" +
                        "A  您的提现申请提交成功后，正常情况下提现金额1周内到账。\n\n" +
                        "Q  什么是红包？\n\n" +
                        "A  红包是云帆网络平台定期随机奖励您的资金。您也可以参与云帆平台抢红包活动获得更多红包。\n");
                break;
        }
    }

    @OnClick({R.id.backview})
    public void onClick(View view) {
        // The id switch lets more clickable ids share this method later. For now, only backview is
        // listed, so that is the only branch reached.
        switch (view.getId()) {
            case R.id.backview:
                // finish() closes this screen, and the user returns to whichever activity launched
                // it.
                finish();
                break;
        }
    }
}
